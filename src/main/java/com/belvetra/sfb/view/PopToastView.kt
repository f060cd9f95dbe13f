/*
 * Shows a popup with a pointer arrow and lets the caller fill in the main text. It can also add a
 * copy row and a second description line. The init block inflates the layout through
 * createPopupById, and that step must come first because every later step reads the binding it
 * sets.
 */
package com.belvetra.sfb.view

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopTextViewBinding
import razerdp.basepopup.BasePopupWindow

class PopToastView(
    context: Context? = null,
    var pos: Float,
    width: Int = util.DensityUtil.dpToPx(237F),
    height: Int = util.DensityUtil.dpToPx(110F),
    showCopy: Boolean = false,
    var desSconed: CharSequence? = null,
    callTextSet: ((TextView) -> Unit)
) : BasePopupWindow(context) {
    private lateinit var binding: PopTextViewBinding

    /**
     * 设置指示箭头位置
     */
    private fun setTopArrowPos() {
        binding.rootFrame.renderProxy.setRelativePosition(pos)
    }

    override fun createPopupById(layoutId: Int): View {
        binding = PopTextViewBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    init {
        setContentView(createPopupById(R.layout.pop_text_view))
        setWidth(width)
        setHeight(height)
        setBackgroundColor(0)
        // The caller fills or styles the content text here. This happens after inflation, so the
        // view already exists.
        callTextSet.invoke(binding.tvContent)
        setTopArrowPos()
        binding.liCopy.setVisible(showCopy)
        binding.liCopy.setOnClickDelay {
            // With a null context nothing is copied and no toast is shown, but the popup still
            // closes.
            context?.let {
                val clipboard =
                    it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                clipboard.setText("ExampleService001")

                ToastUtils.show("成功复制")
            }
            dismiss()
        }
        // When a second description is given, the bottom row's top margin drops to zero and the
        // extra text view is shown with that text.
        desSconed?.let {
            val vp = binding.liBottomOut.layoutParams as LinearLayout.LayoutParams
            vp.topMargin = util.DensityUtil.dpToPx(0F)
            binding.txvContentSecondDes.setVisible(true)
            binding.txvContentSecondDes.text = it
        }
    }
}
