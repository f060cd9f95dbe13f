/*
 * Shows an information dialog with a title, an image loaded from icon, a gift name and a
 * description. Its views are filled in initAfterShow, after BaseDialog has shown it. Both the
 * close image and the confirm button only dismiss it, and no result is passed back.
 */
package com.belvetra.sfb.view

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.DialogLibPagBinding

class PagInfoDialog(
    context: Context, var title: String, var icon: String,
    var giftName: String, var des: String
) :
    BaseDialog(context) {
    private lateinit var binding: DialogLibPagBinding

    override fun initLayout(): ViewBinding? {
        binding =
            DialogLibPagBinding.inflate(layoutInflater)
        return binding
    }

    override
    fun initAfterShow() {
        super.initAfterShow()
        binding.tvDialogTitle.text = title
        binding.imgDialogClose.setOnClickDelay {
            dismiss()
        }

        binding.tvConfirmSend.setOnClickListener {
            dismiss()
        }
        // The shared ImageLoader must already be initialised with a configuration; otherwise
        // displayImage throws IllegalStateException. The image loads asynchronously into
        // imgItemInfo.
        val instance = ImageLoader.getInstance()
        instance.displayImage(icon, binding.imgItemInfo)
        binding.tvItemInfoName.text = giftName
        binding.tvDes.text = des

    }


}
