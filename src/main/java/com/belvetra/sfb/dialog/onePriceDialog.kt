/*
 * Shows a price prompt with two buttons and reports the choice to the caller through call.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.sfb.databinding.DialogOnePriceBinding
import com.belvetra.sfb.setOnClickDelay

class onePriceDialog(val myContext: Activity, val price: Int, val call: (Boolean) -> Unit) :
    BaseDialog(myContext) {
    //布局
    private lateinit var binding: DialogOnePriceBinding

    override fun initLayout(): ViewBinding? {
        binding = DialogOnePriceBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun showDialog() {
        super.showDialog()
        // With outside taps, the back key and dimming all turned off, the two buttons are the only
        // way to close it.
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0.0f)
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The price is shown with a W suffix; for example, 5 becomes 5W.
        binding.tvPrice.text = "${price}W"
        binding.ivSure.setOnClickDelay {
            // Dismisses first, so call runs while the dialog is already closing; cancel does the
            // same with false.
            dismiss()
            call.invoke(true)
        }
        binding.ivCancel.setOnClickDelay {
            dismiss()
            call.invoke(false)

        }
    }

}
