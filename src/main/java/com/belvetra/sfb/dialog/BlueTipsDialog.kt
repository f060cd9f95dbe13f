/*
 * Shows a tip dialog with a title, scrollable content and cancel and confirm buttons, all
 * configured in initAfterShow from constructor values. Tapping outside or pressing back does not
 * close it. The cancel button is hidden when no cancelCall is given. Each button runs its optional
 * callback and then dismisses. The public setters touch the binding, so they need initLayout to
 * have run. showCloseX only takes effect after initAfterShow, because initAfterShow hides the
 * close icon.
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
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.databinding.DialogBlueTipsBinding
import util.DensityUtil

/**
 * 提示弹窗
 */
class BlueTipsDialog(
    context: Context,
    var title: String,
    var content: CharSequence,
    var cancelCall: (() -> Unit)? = null,
    var cancelText: String? = null,
    var confirmtext: String? = null,
    var listCancelPadding: MutableList<Int>? = null,
    var listConfirmPadding: MutableList<Int>? = null,
    var closeCallback: (() -> Unit)? = null,
    var successCall: (() -> Unit)? = null,
) : BaseDialog(context) {
    /**
     * Set in initLayout; every other method reads it.
     */
    lateinit var binding: DialogBlueTipsBinding

    override fun initAfterShow() {
        super.initAfterShow()
        setCanceledOnTouchOutside(false)  //点击外部不可dismiss
        setCancelable(false)
        binding.commen.imgDialogClose.setVisible(false) //先隐藏
        binding.commen.tvDialogTitle.text = title
        // Each list is read as left, top, right, bottom in pixels and needs at least four entries;
        // for example, [8, 4, 8, 4] gives 8 px on the sides and 4 px on top and bottom.
        if (listCancelPadding != null) {
            binding.cancelButton.setPadding(
                listCancelPadding!![0],
                listCancelPadding!![1],
                listCancelPadding!![2],
                listCancelPadding!![3]
            )
        }
        if (listConfirmPadding != null) {
            binding.confirmButton.setPadding(
                listConfirmPadding!![0],
                listConfirmPadding!![1],
                listConfirmPadding!![2],
                listConfirmPadding!![3]
            )
        }
        binding.tipsText.text = content  //内容
        // Lets long content scroll inside the text view instead of stretching the dialog.
        binding.tipsText.movementMethod = ScrollingMovementMethod.getInstance()    //滚动
        binding.tipsText.requestFocus()

        if (cancelCall == null) {
            binding.cancelButton.setVisible(false) //没有取消事件就隐藏
        }
        // closeCallback wins when set; otherwise the icon falls back to cancelCall, and with
        // neither set it only dismisses.
        binding.commen.imgDialogClose.setOnClickListener {
            if (closeCallback != null) {
                closeCallback?.invoke()
            } else {
                cancelCall?.invoke()
            }
            dismiss()
        }
        if (cancelText != null) {
            binding.cancelButton.text = cancelText
        }
        if (confirmtext != null) {
            binding.confirmButton.text = confirmtext
        }
        // The callback runs before dismiss; if it is null, the button only closes the dialog.
        binding.cancelButton.setOnClickDelay {
            cancelCall?.invoke()
            dismiss()
        }
        binding.confirmButton.setOnClickDelay {
            successCall?.invoke()
            dismiss()
        }
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogBlueTipsBinding.inflate(layoutInflater)
        return binding
    }

    fun setGrivatyNotCenter(boolean: Boolean) {
        // Passing true aligns the text to the start and false centres it.
        binding.tipsText.gravity = if (boolean) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
    }

    /**
     * Called after show, this can bring back a cancel button that initAfterShow hid because
     * cancelCall was null.
     */
    fun setCancelShow(boolean: Boolean) {
        binding.cancelButton.setVisible(boolean)
    }

    fun showCloseX() {
        binding.commen.imgDialogClose.setVisible(true)
    }

    /**
     * Fixed width of 440dp converted to pixels; the height wraps the content.
     */
    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = DensityUtil.dp2px(440f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
