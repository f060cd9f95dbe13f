/*
 * Shows a confirmation dialog on top of BaseDialog: the layout is inflated in initLayout and wired
 * in initAfterShow. Every change of the check box is saved under "open_sign_card". Confirm runs
 * canfirm and then closes. Close and cancel only close.
 */
package com.belvetra.sfb.view

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.DialogOptionTipsBinding

class OptionTipsDialog(context: Context, var tips: String, var canfirm: () -> Unit) :
    BaseDialog(context) {
    private lateinit var binding: DialogOptionTipsBinding

    override fun initLayout(): ViewBinding? {
        binding =
            DialogOptionTipsBinding.inflate(layoutInflater)
        return binding
    }


    override fun initBeforeShow() {
        super.initBeforeShow()
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.imgDialogClose.setOnClickDelay {
            dismiss()
        }
        binding.tvDialogTitle.text = "系统提示"
        // The stored value follows each toggle as it happens, whether the dialog is then confirmed
        // or cancelled.
        binding.tvItemInfoName.setOnCheckedChangeListener { buttonView, isChecked ->
            isChecked.saveToKeyMap("open_sign_card")
        }

        binding.tvConfirmSend.setOnClickDelay {
            canfirm.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickDelay {
            dismiss()
        }
    }
}
