/*
 * Shows a transparent text popup attached to a dialog, sized from dp values by default. It has a
 * text view that the caller fills, an arrow placed at pos and an optional copy row.
 */
package com.belvetra.sfb.view

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopTextViewBinding
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

class PopToastDialogView constructor(
    context: Dialog,
    var pos: Float,
    width: Int = DensityUtil.dp2px(237f),
    height: Int = DensityUtil.dp2px(110f),
    isShowCopy: Boolean = false,
    callTextSet: (TextView) -> Unit
) : BasePopupWindow(context) {
    private lateinit var binding: PopTextViewBinding

    init {
        // createPopupById sets binding, so this must come before callTextSet, the arrow setup and
        // the copy row wiring.
        contentView = createPopupById(R.layout.pop_text_view)
        setWidth(width)
        setHeight(height)
        setBackgroundColor(Color.TRANSPARENT)
        // The caller gets the content TextView and fills it during construction.
        callTextSet.invoke(binding.tvContent)
        setTopArrowPos()
        binding.liCopy.setVisible(isShowCopy)
        // The copy row copies the service id as PopToastView's does, tells the user and closes the popup.
        binding.liCopy.setOnClickDelay {
            // context here is the Dialog parameter, so the dialog's own context supplies the
            // clipboard service.
            val clipboard = context.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText("ExampleService001")
            ToastUtils.show("成功复制")
            dismiss()
        }
    }

    /**
     * 设置小箭头位置
     */
    private fun setTopArrowPos() {
        // pos is read only here, at construction, so changing the public pos later does not move
        // the arrow.
        binding.rootFrame.renderProxy.relativePosition = pos
    }


    override fun createPopupById(layoutId: Int): View {
        val view = View.inflate(context, layoutId, null)
        binding = PopTextViewBinding.bind(view)
        return binding.root
    }
}
