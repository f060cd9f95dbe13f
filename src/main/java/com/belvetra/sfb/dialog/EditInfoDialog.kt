/*
 * A dialog that collects a web address in an EditText, caps its length and passes it to a callback
 * once it matches an http or https pattern. mBinding is lateinit, so dismiss and initAfterShow
 * throw unless initLayout has inflated the binding first. initAfterShow adds a TextWatcher that
 * trims over-long text, refreshes the counter and enables the confirm button. The confirm click
 * validates the text, dismisses the dialog and hands the text to callBack. Showing and dismissing
 * each post a keyboard change 100 ms later.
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
import com.belvetra.sfb.databinding.DialogEditInfoBinding
import java.util.regex.Matcher
import java.util.regex.Pattern

class EditInfoDialog(val myContext: Activity, val titleStr:String? = "提示",
                     val maxLength:Int  = 15,val  defaultValue:String="", val callBack:(String) -> Unit)
    : BaseDialog(myContext) {

    private lateinit var  mBinding: DialogEditInfoBinding

    /**
     * Focus is cleared and the keyboard hide is posted after 100 ms; any exception from the
     * service lookup or cast is swallowed, so super.dismiss still runs.
     */
    override fun dismiss() {
        mBinding.etContent.clearFocus()
        try {
            val imm = myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            Handler().postDelayed({
                imm.hideSoftInputFromWindow(myContext.window.decorView.windowToken, 0)
            },100)
        } catch (e: Exception) {
        }
        super.dismiss()
    }
    override fun initLayout(): ViewBinding  {
        mBinding = DialogEditInfoBinding.inflate(LayoutInflater.from(context))
        return mBinding
    }

    override fun initAfterShow() {
        super.initAfterShow()
        mBinding.tvTitle.setText(titleStr)
        mBinding.tvNumRemind.setText("${defaultValue.length}/$maxLength")
        mBinding.tvMax.setText(maxLength.toString())
        mBinding.etContent.requestFocus()
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val editable: Editable = mBinding.etContent.getText()
                val len = editable.length
                // Example with maxLength 15: a paste that makes 20 characters with the cursor at
                // 20 is cut to the first 15 and the cursor clamped to 15, while a cursor at 3
                // stays at 3. The setText call fires this watcher again, but the text is then
                // within maxLength, so this branch is skipped.
                if (len > maxLength) {
                    val selEndIndex = Selection.getSelectionEnd(editable)
                    val str = editable.toString()
                    //截取新字符串
                    val newStr = str.substring(0,maxLength)
                    mBinding.etContent.setText(Editable.Factory.getInstance().newEditable(newStr))
                    val newEditable: Editable = mBinding.etContent.getText()
                    //新字符串的长度
                    val newLen = newEditable.length
                    //旧光标位置超过字符串长度
                    val newSelEndIndex = if (selEndIndex > newLen) { newEditable.length }else { selEndIndex }
                    //设置新光标所在的位置
                    Selection.setSelection(newEditable, newSelEndIndex)
                }
                // Confirm stays disabled while the field is empty.
                mBinding.btnSure.isEnabled = mBinding.etContent.text.toString() != ""
            }
            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, including the truncating setText, so the counter shows
                // the trimmed length.
                mBinding.tvNumRemind.setText("${mBinding.etContent.text.length}/$maxLength")
            }
        })

        mBinding.btnSure.setOnClickListener {
            if(mBinding.etContent.text==null||mBinding.etContent.text.length==0){
                ToastUtils.show("请输入请求地址")
                return@setOnClickListener
            }

            val regex = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+\$")
            val m: Matcher = regex.matcher(mBinding.etContent.text)
            if (m.matches()) {
                dismiss()
                // callBack gets the text with every whitespace character removed.
                callBack(mBinding.etContent.text.toString().replace("\\s".toRegex(), ""))
            } else {
                ToastUtils.show("请输入正确的网络地址！")
            }

        }
        mBinding.tvClose.setOnClickListener { dismiss() }

        mBinding.etContent.requestFocus() // 获得焦点
        // Puts the cursor after the last character.
        mBinding.etContent.setSelection(mBinding.etContent.text.length)  // 设置光标
        try {
            val imm = myContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard toggle is delayed 100 ms, after the field has requested focus.
            Handler().postDelayed({
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            },100)
        } catch (e: Exception) {
        }
    }

}
