/*
 * Shows a reusable tips dialog with a title, scrollable content and optional cancel, confirm and
 * close actions taken as constructor callbacks. initAfterShow fills in the views and wires the
 * buttons, and each button runs its callback and then dismisses. The cancel button stays hidden
 * when no cancelCall is given. setCancelShow and setGrivatyNotCenter use binding, so they only
 * work once initLayout has assigned it.
 */
package com.belvetra.sfb.dialog.guide

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setVisible
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.databinding.DialogGuideTipsBinding
import util.DensityUtil

class GuideTipsDialog(
    context: Context,
    var title: String,
    var content: CharSequence,
    var cancelCall: (() -> Unit)? = null,
    var cancelText: String? = null,
    var confirmtext: String? = null,
    var closeCallback: (() -> Unit)? = null,
    var successCall: (() -> Unit)? = null
) : BaseDialog(context) {
    /**
     * Assigned in initLayout; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogGuideTipsBinding

    override fun initAfterShow() {
        super.initAfterShow()

        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding.txvTitle.text = title

        binding.tvDialogTips.text = content
        // Lets content longer than the view's height scroll inside the TextView itself.
        binding.tvDialogTips.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvDialogTips.requestFocus()
        // Without cancelCall the cancel button is hidden, though setCancelShow can show it again.
        if (cancelCall == null) {
            binding.btnCancel.setVisible(false)
        }

        // closeCallback takes priority; without it, close behaves like cancel. With neither, close
        // only dismisses. It uses plain setOnClickListener, not setOnClickDelay.
        binding.imgClose.setOnClickListener {
            if (closeCallback != null) {
                closeCallback?.invoke()
            } else {
                cancelCall?.invoke()
            }
            dismiss()
        }

        // A null cancelText or confirmtext keeps the text set in the layout.
        cancelText?.let {
            binding.btnCancel.text = it
        }

        confirmtext?.let {
            binding.btnConfirm.text = it

        }

        binding.btnCancel.setOnClickDelay {
            cancelCall?.invoke()
            dismiss()
        }

        binding.btnConfirm.setOnClickDelay {
            successCall?.invoke()
            dismiss()
        }
    }

    override fun initLayout(): ViewBinding {
        binding = DialogGuideTipsBinding.inflate(layoutInflater)
        return binding
    }


    /**
     * Called after show, this overrides the visibility chosen from cancelCall.
     */
    fun setCancelShow(isShow: Boolean) {
        binding.btnCancel.setVisible(isShow)

    }


    /**
     * 设置文字的显示方式是否居中
     */
    fun setGrivatyNotCenter(isGravityLeft: Boolean) {
        // true gives START, and false gives CENTER.
        binding.tvDialogTips.gravity = if (isGravityLeft) Gravity.START else Gravity.CENTER
    }


    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        // Width is fixed at 440dp converted to pixels, and height follows the content.
        lp.width = DensityUtil.dp2px(440f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun showCloseX() {

    }
}
