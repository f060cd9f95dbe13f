/*
 * Lets the user bind a phone number, or change a bound one, by SMS code. The phone field is cut to
 * 11 characters and the code field to 4. The send button checks the number, and in change mode
 * checks the old number against the stored user info, before it requests a code and starts
 * CountDownUtil with 60 on the button. Entering the fourth code character hides the keyboard and
 * submits either smsBinding or changeBind, chosen by isChangeBindMode. These submits and the SMS
 * request report through dissmissCall: false after a successful bind, true after a request error.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.KeyBordUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.BindPhoneViewBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CountDownUtil
import id.ServiceLocator

/**
 * dissmissCall(false) after a bind request succeeds, dissmissCall(true) after a request error.
 */
class BindPhoneView(
    context: Context,
    var isChangeBindMode: Boolean = false,
    var dissmissCall: (isBreak: Boolean) -> Unit
) : LinearLayout(context) {
    /**
     * Inflated with this view as parent and attached, so the form is part of the view as soon as
     * it is constructed.
     */
    private var binding = BindPhoneViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created on first use, which is the first request made by sendSms, smsBinding or changeBind.
     */
    private val loginService: LoginService by lazy {
        ServiceLocator.getInstance().create(LoginService::class.java)
    }
    init {
        // The old-phone row and its field are shown or hidden by isChangeBindMode; the rest of the
        // form is shared by both modes.
        binding.liOldPhone.setVisible(isChangeBindMode)
        binding.etPhoneOldEdit.setVisible(isChangeBindMode)
        initClick()
        (getKeyFromMap<Any>("UserInfo") as LoginUserModel?)?.let {
            // Masks characters 3 to 6 of the stored phone, so "12345678901" becomes "123****8901".
            // A 5-character value "12345" becomes "123****" because StringBuilder clamps the end
            // index to the length. Values shorter than 3 characters are shown unmasked.
            val sb = if ((it.phone?.length ?: 0) >= 3) StringBuilder(it.phone).replace(3, 7, "****") else it.phone
            binding.tvPhoneOld.text = sb
        }
    }

    /**
     * Sends the typed old number, the new number and the code with all whitespace removed, so "123
     * 4567 8901" becomes "12345678901". When ConfigInfo.isTesting() is true, the code is replaced
     * by a fixed value.
     */
    private fun changeBind() {
        val params = mutableMapOf<String, Any>().apply {
            put("old_mobile",
                binding.etPhoneOldEdit.text.toString()
                    .replace("\\s".toRegex(), "")
            )
                put(
                    "mobile", binding.etPhoneEdit.text.toString()
                        .replace("\\s".toRegex(), "")
                )
                put(
                    "code",
                    if (ConfigInfo.isTesting()) "1234" else
                        binding.etSmsEdit.text.toString()
                            .replace("\\s".toRegex(), "")
                )
        }
        // The answer has no body (Void): its success closes the view.
        ApiManager.request(null, loginService.changePhone(params), context, true, listener = {
            dissmissCall(false)
        }, errorListener = {
            dissmissCall(true)
        })
    }

    /**
     * 登入
     */
    private fun smsLogin() {
        // Needs at least 11 characters in the phone field; because the field is cut to 11, in
        // practice exactly 11.
        if (binding.etPhoneEdit.text.isNullOrEmpty() || binding.etPhoneEdit.text.length < 11) {
            return
        }
        val params = LinkedHashMap<String, Any>().apply {
            put(
                "mobile", binding.etPhoneEdit.text.toString()
                    .replace("\\s".toRegex(), "")
            )
            // Unlike the bind requests, this map also carries the device id.
            put("device_id", DeviceUtils.getDeviceId(context))
            put(
                "code",
                if (ConfigInfo.isTesting()) "1234" else
                    binding.etSmsEdit.text.toString()
                        .replace("\\s".toRegex(), "")
            )
        }
    }

    /**
     * Used when isChangeBindMode is false. It binds the typed number with the code, both stripped
     * of whitespace as in changeBind.
     */
    private fun smsBinding() {
        val params = LinkedHashMap<String, Any>().apply {
            put(
                "mobile", binding.etPhoneEdit.text.toString()
                    .replace("\\s".toRegex(), "")
            )
            put(
                "code",
                if (ConfigInfo.isTesting()) "1234" else
                    binding.etSmsEdit.text.toString()
                        .replace("\\s".toRegex(), "")
            )
        }
        // Success reports dissmissCall(false) and any error reports dissmissCall(true); the
        // response body is not read.
        ApiManager.request(null, loginService.userBindPhone(params), context, true, listener = {
            dissmissCall(false)
        }, errorListener = {
            dissmissCall(true)
        })
    }

    /**
     * Called only from the send button, after its checks pass. It requests an SMS code for the
     * number with whitespace stripped.
     */
    private fun sendSms() {
        val params = LinkedHashMap<String, Any>().apply {
            put(
                "mobile", binding.etPhoneEdit.text.toString()
                    .replace("\\s".toRegex(), "")
            )
            put("ip", "")
        }
        ApiManager.request(null, loginService.sendSms(params), context, true, listener = {
            it?.let {
                CountDownUtil.start(60) { time ->
                    binding.btnSend.text = "${time}s"
                    binding.btnSend.isEnabled = false
                    // At 0 the countdown is stopped and the label and enabled state are restored,
                    // so the user can request another code.
                    if (time == 0) {
                        CountDownUtil.stop()
                        binding.btnSend.text = "获取验证码"
                        binding.btnSend.isEnabled = true
                    }
                }
            }
        }, errorListener = {
            dissmissCall(true)
        })
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        binding.etPhoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit. Once the text exceeds 11 characters it is replaced by its first
            // 11, so pasting 13 digits keeps 11.
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                binding.etPhoneEdit.text.let {
                    if (it.length > 11) {
                        val new =
                            it.toString().substring(0, 11)
                        val lastCursorPosition = Selection.getSelectionEnd(it)
                        val newText = Editable.Factory.getInstance().newEditable(new)
                        // Assigning the text fires this watcher again, but that nested call sees
                        // 11 characters and does nothing.
                        binding.etPhoneEdit.text = newText
                        // The new Editable carries no selection, so the previous cursor end is
                        // restored, clamped to the new length: 13 becomes 11.
                        var newCursorPosition = lastCursorPosition
                        if (lastCursorPosition > binding.etPhoneEdit.text.length) {
                            newCursorPosition = binding.etPhoneEdit.text.length
                        }
                        Selection.setSelection(binding.etPhoneEdit.text, newCursorPosition)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.btnSend.setOnClickDelay {
            val mobile = binding.etPhoneEdit.text.toString()
            if (mobile.isEmpty()) {
                ToastUtils.show("请输入手机号")
                return@setOnClickDelay
            }
            // Checks the raw text, so spaces count toward the 11 characters.
            if (binding.etPhoneEdit.text.toString().length < 11) {
                ToastUtils.show("请输入正确格式手机号")
                return@setOnClickDelay
            }
            if (isChangeBindMode) {
                var meText = binding.etPhoneOldEdit.text
                // In change mode the old number must equal the stored user's phone exactly, with
                // no whitespace stripping. With no stored user info the comparison is against
                // null, and the request is refused.
                if (meText.toString()!= (getKeyFromMap<Any>("UserInfo") as LoginUserModel?)?.phone) {
                    ToastUtils.show("输入的旧手机号码与原号码不一致")
                    return@setOnClickDelay
                }
            }
            sendSms()
        }
        binding.etSmsEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit of the code field resets its text colour.
                binding.etSmsEdit.setTextColor(Color.parseColor("#323064"))
                binding.etSmsEdit.text.let {
                    // Longer codes are cut to 4, with the cursor clamped as in the phone field.
                    if (it.length > 4) {
                        val new =
                            it.toString().substring(0, 4)
                        val lastCursorPosition = Selection.getSelectionEnd(it)
                        val newText = Editable.Factory.getInstance().newEditable(new)
                        binding.etSmsEdit.text = newText
                        var newCursorPosition = lastCursorPosition
                        if (lastCursorPosition > binding.etSmsEdit.text.length) {
                            newCursorPosition = binding.etSmsEdit.text.length
                        }
                        Selection.setSelection(binding.etSmsEdit.text, newCursorPosition)
                        // Assigning the text re-enters this method, and that nested call already
                        // sees 4 characters and submits. Returning here keeps this outer call from
                        // submitting a second time.
                        return
                    }
                }
                // Exactly 4 characters triggers submission without any button: the keyboard is
                // hidden first, then the mode picks the request. Any later edit that leaves 4
                // characters, such as replacing one digit, submits again.
                if (binding.etSmsEdit.text.length == 4) {
                    KeyBordUtils.hideInputMethod(ActivityUtils.getTopActivity(), this@BindPhoneView)
                    if (!isChangeBindMode) {
                        smsBinding()
                    } else {
                        changeBind()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }
}
