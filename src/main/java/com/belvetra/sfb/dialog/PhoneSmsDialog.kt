/*
 * Collects a phone number and an SMS verification code and hands both to callBack with all
 * whitespace removed. initLayout creates the binding that every other member reads, so it must run
 * before initAfterShow or dismiss. initAfterShow caps the phone field at maxLength characters and
 * enables the confirm button only while that field has text. It also wires the buttons and raises
 * the keyboard after 100 ms. dismiss lowers the keyboard the same way, and both the confirm and
 * close paths stop CountDownUtil.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.databinding.SmsDialogBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CountDownUtil
import id.ServiceLocator

class PhoneSmsDialog(
    val myContext: Activity,
    val callBack: (phone: String, verification: String) -> Unit
) : BaseDialog(myContext) {

    private lateinit var mBinding: SmsDialogBinding
    private val loginService: LoginService by lazy {
        ServiceLocator.instance().getService(LoginService::class.java)
    }

    /**
     * Clears focus, then hides the keyboard 100 ms later through the activity's window token. Any
     * exception here is swallowed, so super.dismiss still runs.
     */
    override fun dismiss() {
        mBinding.etContent.clearFocus() // 清除手机号输入框的焦点
        try {
            val imm =
                myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Handler().postDelayed(
                {
                    imm.hideSoftInputFromWindow(myContext.window.decorView.windowToken, 0)
                }, 100
            )
        } catch (e: Exception) {
        }
        super.dismiss()
    }

    /**
     * Character limit for the phone field, enforced in onTextChanged.
     */
    private var maxLength = 11

    override fun initAfterShow() {
        super.initAfterShow()
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable: Editable = mBinding.etContent.text
                val len: Int = editable.length
                // Example: pasting 13 characters gives len 13 > 11, so the text is cut to its
                // first 11. A caret that was at 13 is then clamped to 11.
                if (len > maxLength) {
                    val selEndIndex: Int = Selection.getSelectionEnd(editable)
                    val str: String = editable.toString()
                    val newStr: String = str.substring(0, maxLength)
                    // setText fires onTextChanged again, but that pass sees length 11 and skips
                    // trimming.
                    mBinding.etContent.setText(Editable.Factory.getInstance().newEditable(newStr))
                    val newEditable: Editable = mBinding.etContent.text
                    val newLen: Int = newEditable.length
                    var selEndIndexTmp = selEndIndex
                    if (selEndIndexTmp > newLen) {
                        selEndIndexTmp = newLen
                    }
                    Selection.setSelection(newEditable, selEndIndexTmp)
                }

                // Runs on every change, including the pass after trimming, so the button always
                // reflects whether the field is empty.
                mBinding.btnSure.isEnabled = mBinding.etContent.text.toString() != ""
            }
        })
        mBinding.btnSend.setOnClickDelay {
            // 只组装请求参数，并未发送
            val s = mBinding.etContent.text.toString()
            val messCodeMap = LinkedHashMap<String, String>()
            messCodeMap.put("mobile", s.replace("\\s".toRegex(), ""))
            messCodeMap.put("ip", "")
        }

        mBinding.btnSure.setOnClickListener {
            // An empty phone field returns silently, while a missing code shows a toast.
            if (mBinding.etContent.text == null || mBinding.etContent.text.length == 0) {
                return@setOnClickListener
            }
            if (mBinding.etSmsEdit.text == null || mBinding.etSmsEdit.text.length == 0) {
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            var s = mBinding.etContent.text.toString()
            // Whitespace is stripped from both values, so "138 0013" reaches callBack as
            // "1380013".
            callBack(s.replace("\\s".toRegex(), ""),
            mBinding.etSmsEdit.text.toString().replace("\\s".toRegex(),""))
            dismiss()
            CountDownUtil.stop()
        }
        // Closing passes empty strings to callBack instead of the typed input.
        mBinding.tvClose.setOnClickListener {
            callBack("", "")
            dismiss()
            CountDownUtil.stop()
        }

        mBinding.etContent.requestFocus() // 设置 绑定手机号editText 默认聚焦
        mBinding.etContent.setSelection(mBinding.etContent.length()) // 设置光标位置
        // Posted 100 ms after requestFocus. SHOW_FORCED keeps the keyboard open until it is
        // explicitly hidden, which dismiss does.
        try { // 拉起键盘
            val imm =
                myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Handler().postDelayed(
                {
                    imm.toggleSoftInput(
                        0,
                        InputMethodManager.SHOW_FORCED
                    )
                }, 100
            )
        } catch (e: Exception) {
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = SmsDialogBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }
}
