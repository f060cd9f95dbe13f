/*
 * Wraps a caller-supplied view in a titled BaseDialog, adding it to the content frame with 5 dp
 * margins when shown and removing it on dismiss. Window width defaults to match parent and height
 * always wraps content; padding defaults to 206, 18, 206 and 38 for left, top, right and bottom.
 * Back presses and outside taps are turned off, and the close button runs closeCall before
 * dismissing.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.sfb.databinding.DialogRankInfoBinding

import util.DensityUtil

class CommenContentDialog(var title: String,
                          var view: View,
                          context: Context, var leftPadding: Int? = null,
                          var rightPadding: Int? = null,
                          var top: Int? = null,
                          var bottom: Int? = null,
                          var width: Int? = null,
                          var closeCall:(() ->Unit) ? = null) : BaseDialog(context) {

    lateinit var binding:DialogRankInfoBinding

    override fun dismiss() {
        // Detaching the view lets it be added to another parent later; addView on a view that
        // still has a parent throws.
        binding.faDialogContent.removeView(view)
        super.dismiss()
    }

    override fun initAfterShow() {
        super.initAfterShow()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.commen.tvDialogTitle.text = title
        binding.commen.imgDialogClose.setOnClickListener {
            // closeCall is optional and runs before dismiss, while the view is still attached.
            closeCall?.let { it() }
            dismiss()
        }
        var param = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        param.rightMargin  = DensityUtil.dp2px(5F)
        param.topMargin  = DensityUtil.dp2px(5F)
        param.leftMargin  = DensityUtil.dp2px(5F)
        param.bottomMargin  = DensityUtil.dp2px(5F)
        view.layoutParams = param
        binding.faDialogContent.addView(view)
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogRankInfoBinding.inflate(layoutInflater)
        return binding
    }

    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        if (width != null) {
            // Used as raw pixels, unlike the padding values, which are converted.
            lp.width = width!!
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setWindowPadding(window: Window) {
        // Left and right padding are converted with OtherUtil and top and bottom with DensityUtil;
        // each null argument falls back to its own default, e.g. top null gives dp2px(18f).
        window.decorView.setPadding(OtherUtil.dip2px(context,leftPadding?:206),
            DensityUtil.dp2px((top?:18).toFloat())
            ,OtherUtil.dip2px(context,rightPadding?:206),
            DensityUtil.dp2px((bottom?:38).toFloat())
            )
    }
}
