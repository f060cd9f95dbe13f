/*
 * A phone-number and SMS-code login form, built as a LinearLayout that inflates its own binding.
 * Text watchers cap the phone field at 11 characters and the code field at 4. The send button
 * checks the phone number, then calls sendSms, which starts a 60-second countdown on the button
 * after a non-null reply. Typing the fourth code character hides the keyboard and calls smsLogin.
 * The result goes back through dissmissCall: true after a login that needs no further step, and
 * false when the view should close otherwise.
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
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.getNowOwner
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.base.ApiResponse
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.Constants
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.KeyBordUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.SmsLoginViewBinding
import com.belvetra.sfb.dialog.CommenContentDialog
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.UserRefreshUtil
import id.ServiceLocator

/**
 * The caller supplies dissmissCall and decides what to do with the flag; this view never removes
 * itself.
 */
class SmsCheckView(
    context: Context, var dissmissCall: (requestUpdate: Boolean) -> Unit
) : LinearLayout(context) {

    private val binding = SmsLoginViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The lazy lookup reaches ServiceLocator only when sendSms or smsLogin first runs, not while
     * the view is being built.
     */
    private val loginService: LoginService by lazy {
        ServiceLocator.getInstance().get(LoginService::class.java)
    }

    init {
        initClick()
    }

    private fun initClick() {
        binding.etPhoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            // The setText below calls this method again before it returns; the text is then 11
            // long, so the branch is skipped and nothing loops.
            override fun onTextChanged(char: CharSequence?, i: Int, i1: Int, i2: Int) {
                val editable = binding.etPhoneEdit.text
                val len = editable.length
                if (len > 11) {
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val str = editable.toString()
                    //截取新字符串
                    val newStr = str.substring(0, 11)
                    binding.etPhoneEdit.setText(Editable.Factory.getInstance().newEditable(newStr))
                    val newEditable = binding.etPhoneEdit.text
                    //新字符串的长度
                    val newLen = newEditable.length
                    //旧光标位置超过字符串长度
                    val newSelEndIndex = if (selEndIndex > newLen) {
                        newEditable.length
                    } else {
                        //旧光标位置未超过字符串长度
                        selEndIndex
                    }
                    Selection.setSelection(newEditable, newSelEndIndex)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The watcher stops the field going past 11 characters, so only an 11-character entry gets
        // past both checks; spaces count toward that length but are stripped before sending.
        binding.btnSend.setOnClickDelay {
            if (binding.etPhoneEdit.text.toString().isEmpty()) {
                ToastUtils.show("请输入手机号")
                return@setOnClickDelay
            }
            if (binding.etPhoneEdit.text.toString().length < 11) {
                ToastUtils.show("请输入正确格式手机号")
                return@setOnClickDelay
            }
            sendSms()
        }

        binding.etSmsEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            // This resets the red colour that a rejected code left behind, so any edit clears the
            // error mark.
            override fun onTextChanged(char: CharSequence?, i: Int, i1: Int, i2: Int) {
                binding.etSmsEdit.setTextColor(Color.parseColor("#323064"))
                val editable = binding.etSmsEdit.text
                val len = editable.length
                if (len > 4) {
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val str = editable.toString()
                    //截取新字符串
                    val newStr = str.substring(0, 4)
                    binding.etSmsEdit.setText(Editable.Factory.getInstance().newEditable(newStr))
                    val newEditable = binding.etSmsEdit.text
                    //新字符串的长度
                    val newLen = newEditable.length
                    //旧光标位置超过字符串长度
                    val newSelEndIndex = if (selEndIndex > newLen) {
                        newEditable.length
                    } else {
                        //旧光标位置未超过字符串长度
                        selEndIndex
                    }
                    Selection.setSelection(newEditable, newSelEndIndex)
                    // The setText above has already re-entered this method with exactly 4
                    // characters, which ran the completion branch and smsLogin; returning here
                    // stops a second login request.
                    return
                }
                //如果完成
                if (binding.etSmsEdit.text.length == 4) {
                    KeyBordUtils.hideInputMethod(ActivityUtils.getTopActivity(), this@SmsCheckView)
                    smsLogin()
                }
            }

            override fun afterTextChanged(charSequence: Editable?) {
            }
        })
    }

    private val mLoginService: LoginService by lazy {
        ServiceLocator.getInstance().get(LoginService::class.java)
    }


    private fun sendSms() {
        val map = mutableMapOf<String, Any>()
        // Whitespace is removed with a regex, so a number typed with spaces is sent as digits
        // only; ip is always sent empty.
        map["mobile"] = binding.etPhoneEdit.text.toString().replace("\\s".toRegex(), "")
        map["ip"] = ""
        ApiManager.request(getNowOwner(), loginService.sendSms(map), context, true, success = {
            if (it != null) {
                // The tick callback disables the button on every tick; at 0 it stops the timer,
                // restores the label and enables the button again.
                CountDownUtil.start(60) { time ->
                    binding.btnSend.text = "${time}s"
                    binding.btnSend.isEnabled = false
                    if (time == 0) {
                        CountDownUtil.stop()
                        binding.btnSend.text="获取验证码"
                        binding.btnSend.isEnabled = true
                    }
                }
            }
        }, error = { data ->
            if (data != null) {
                dissmissCall(false)
            }
        })
    }



    private fun smsLogin() {
        // The code watcher can fire before a full phone number is typed, so this returns without
        // any request or message.
        if (binding.etPhoneEdit.text.isNullOrEmpty() || binding.etPhoneEdit.text.length < 11) {
            return
        }
        val body = mutableMapOf<String, Any>()
        body["mobile"] = binding.etPhoneEdit.text.toString().replace("\\s".toRegex(), "")
        body["device_id"] = DeviceUtils.getDeviceId(context)
        // Testing builds always send a fixed code
        body["code"] =
            if (ConfigInfo.isTesting()) "1234" else binding.etSmsEdit.text.toString().replace("\\s".toRegex(), "")

        // The owner passed here is null, unlike sendSms, which passes getNowOwner().
        ApiManager.request(null, loginService.codeLogin(body), context, true,
            success = { userInfo ->
                if (userInfo != null) {
                    // The user info is saved before the channel check, so it is stored whichever
                    // branch runs next.
                    UserUtil.saveUserInfo(userInfo)
                    if(ChannelUtil.getChannelName(context) == "TAPTAP"){
                        userInfo.authStatus.saveToKeyMap(Constants.DataKey.ID_CARD)
                        ApiFactory.refreshToken()
                        // An authStatus of 0 closes this view with false and opens a real-name
                        // dialog that hosts IDBindView; any other value closes with true.
                        if(userInfo.authStatus==0){
                            dissmissCall(false)
                            val idBindView = IDBindView(context){}
                            val checkSmsDialog = CommenContentDialog(
                                "实名认证",
                                idBindView,
                                context,
                                0,
                                0,
                                0,
                                0,
                                -2
                            )
                            // On a true result the dialog is dismissed at once, while the user
                            // reload runs. Its callback then shows a toast, finishes every
                            // activity and opens MainActivity.
                            idBindView.callSuccess = {
                                if(it){
                                    UserRefreshUtil.loadUserInfo(true){
                                        ToastUtils.show("实名认证成功")
                                        ActivityUtils.finishAllActivities()
                                        BaseActivity.pushPage(context, MainActivity::class.java)
                                    }
                                    checkSmsDialog.dismiss()
                                }
                            }
                            checkSmsDialog.showDialog()
                        }else{
                            dissmissCall(true)
                        }
                    }else{
                        dissmissCall(true)
                    }
                }
            }
            , error = { data ->
            if (data != null) {
                // An error message containing either of these two substrings marks the code red
                // and keeps the view open for another try; any other error closes it with false.
                if (data.errMsg.contains("不匹配")) {
                    binding.etSmsEdit.setTextColor(Color.RED)
                } else if(data.errMsg.contains("不正确")){
                    binding.etSmsEdit.setTextColor(Color.RED)
                }else {
                    dissmissCall(false)
                }
            }
        })
    }

    private fun back(data: ApiResponse<UserInfoBean>) {}
}
