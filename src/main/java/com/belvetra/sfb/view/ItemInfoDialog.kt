/*
 * Shows a dialog with a title, an image loaded from the icon URL and a description text. The close
 * image and the confirm text both only dismiss it.
 */
package com.belvetra.sfb.view

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.DialogItemInfoBinding

class ItemInfoDialog(context: Context,var title:String,var icon:String,var des:String) : BaseDialog(context) {

    /**
     * Assigned in initLayout and used in initAfterShow. initLayout must run first, or reading this
     * lateinit throws.
     */
    private lateinit var binding:DialogItemInfoBinding
    override fun initLayout(): ViewBinding? {
        binding = DialogItemInfoBinding.inflate(layoutInflater)
        return binding
    }
    override fun initAfterShow() {
        super.initAfterShow()
        binding.tvDialogTitle.text = title

        binding.imgDialogClose.setOnClickDelay { dismiss() }

        binding.tvConfirmSend.setOnClickListener {
            dismiss()
        }

        ImageLoader.getInstance().displayImage(icon,binding.imgItemInfo)


        binding.tvItemInfoName.text = des
//        описание
    }
}
