/*
 * Shows the image at imagUrl in a dialog and closes the dialog when the image is tapped. The
 * binding is inflated in initLayout and used afterwards in initAfterShow, so that order is
 * required.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.Window
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.load
import com.belvetra.lib.tools.OtherUtil
import com.belvetra.sfb.databinding.DialogImageViewBinding
import com.belvetra.sfb.setOnClickDelay
import util.DensityUtil

class ImageViewDialog(context: Context, val windowd: Window, var imagUrl: String) :
    BaseDialog(context) {

    private lateinit var binding: DialogImageViewBinding

    override fun initAfterShow() {
        super.initAfterShow()
        // The image is loaded with a requested size of 800dp by 800dp, converted to pixels by
        // DensityUtil.
        binding.photoView.load(
            imagUrl,
            w = DensityUtil.dp(800f),
            h = DensityUtil.dp(800f)
        )

        binding.photoView.setOnClickDelay {
            dismiss()
        }
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogImageViewBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Zero horizontal and vertical padding on the decor view removes any window inset, because
     * dip2px of 0 is 0.
     */
    override fun setWindowPadding(window: Window) {
        window.decorView.setPadding(
            OtherUtil.dip2px(context, 0F),
            0,
            OtherUtil.dip2px(context, 0F),
            0
        )
    }

}
