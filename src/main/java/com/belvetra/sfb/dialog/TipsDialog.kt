/*
 * Shows a modal tip dialog with a title, scrollable text and cancel/confirm buttons, each running
 * an optional callback before dismissing. The lateinit binding is set only in initLayout, so
 * initAfterShow and the public setters throw if they run before it.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.DialogCommenTipsBinding
import com.belvetra.sfb.setOnClickDelay
import util.DensityUtil

class TipsDialog(
    context: Context, var title: String,
    var content: CharSequence,
    var cancelCall: (() -> Unit)? = null,
    var cancelText: String? = null,
    var confirmtext: String? = null,
    var closeCallback: (() -> Unit)? = null,
    var successCall: (() -> Unit)? = null,
) : BaseDialog(context) {

    lateinit var binding: DialogCommenTipsBinding

    override fun initAfterShow() {
        super.initAfterShow()
        // With both calls off, back presses and outside touches do nothing, so only the buttons or
        // the close icon can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.commen.imgDialogClose.setVisible(false)
        binding.commen.tvDialogTitle.text = title
        binding.tipsText.text = content
        binding.tipsText.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tipsText.requestFocus()
        // With no cancelCall the cancel button is hidden; setCancelShow(true) can show it again
        // after setup.
        if (cancelCall == null) {
            binding.cancelButton.setVisible(false)
        }
        // The icon is hidden above and only appears through showCloseX.
        binding.commen.imgDialogClose.setOnClickListener {
            // Prefers closeCallback and falls back to cancelCall, so without a close-specific
            // callback the icon acts like cancel.
            if (closeCallback != null) {
                closeCallback?.invoke()
            } else {
                cancelCall?.invoke()
            }
            dismiss()
        }
        cancelText?.let {
            binding.cancelButton.text = it
        }

        confirmtext?.let {
            binding.confirmButton.text = it
        }

        binding.cancelButton.setOnClickDelay(click = {
            cancelCall?.invoke()
            dismiss()
        })

        binding.confirmButton.setOnClickDelay(click = {
            successCall?.invoke()
            dismiss()
        })

    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        // Fixed width of 440dp converted to pixels, while height follows the content.
        lp.width =  DensityUtil.dpToPx(440f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogCommenTipsBinding.inflate(layoutInflater)
        return binding
    }


    fun setCancelShow(isShow: Boolean) {
        binding.cancelButton.setVisible(isShow)
    }

    fun showCloseX() {
        binding.commen.imgDialogClose.setVisible(true)
    }

    fun setGrivatyNotCenter(isGravityStart: Boolean) {
        // Passing false centers the text both horizontally and vertically.
        binding.tipsText.gravity =  if (isGravityStart) Gravity.START else Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    }
}
