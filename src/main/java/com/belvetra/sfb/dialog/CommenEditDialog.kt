/*
 * A bottom sheet that collects one piece of text. After the sheet is shown it sets up the input
 * field, fills in any starting text, and wires the confirm button to hand non-empty content to the
 * callback before closing. binding is lateinit and assigned only in initLayout, so initAfterShow
 * depends on initLayout having run first.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil
import com.belvetra.lib.base.BaseSheetDialog
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.databinding.DialogEditBinding
import com.belvetra.sfb.setOnClickDelay

class CommenEditDialog(
    context: Context,
    var hint: String,
    var text: String? = null,
    var inputType: Int,
    var maxLength: Int? = null,  //default no limit
    var call: ((content: String) -> Unit)) : BaseSheetDialog(context) {

    lateinit var binding: DialogEditBinding

    override fun initAfterShow() {
        super.initAfterShow()
        binding.editInput.hint=hint
        // When maxLength is null the field's filters are left as they are. Otherwise they are
        // replaced by one length filter, so 20 caps input at 20 characters.
        maxLength?.let {
            binding.editInput.filters = arrayOf(InputFilter.LengthFilter(it))
        }
        binding.editInput.isFocusableInTouchMode = true
        binding.editInput.isFocusable = true
        binding.editInput.requestFocus()
        binding.editInput.inputType=inputType
        binding.editInput.performClick()
        binding.editInput.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.btnConfirm.setOnClickDelay {
            SoftKeyBoardUtil.hideKeyBoard(binding.editInput)
            // The keyboard is hidden before this check, so on empty input it stays hidden while
            // the toast shows and the sheet stays open.
            if (binding.editInput.text.isNullOrEmpty()){
                ToastUtils.show("内容不能为空")
                return@setOnClickDelay
            }

            // The callback gets the text while the sheet is still showing.
            call.invoke(binding.editInput.text.toString())

            // Dismissal is posted 200 ms later, not done at once. Handler() with no argument uses
            // the looper of the calling thread.
            Handler().postDelayed({
                dismiss()
            }, 200)

        }
        // The starting text is set after the listeners are attached, and the cursor moves to its
        // end, so "abc" leaves the cursor at 3.
        text?.let {
            binding.editInput.setText(text)
            binding.editInput.setSelection(text?.length ?: 0)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initBeforShow() {
        super.initBeforShow()
        // Asks for the soft keyboard to be shown whenever the window gets focus.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

    }

    override fun initLayout(): ViewBinding {
        binding = DialogEditBinding.inflate(layoutInflater)
        return binding
    }

}
