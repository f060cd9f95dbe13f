/*
 * Shows the credit score rules from its layout in a dialog that back press and outside taps cannot
 * cancel. showDialog calls super.showDialog first, then sets the keyboard mode and wires the close
 * button.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.sfb.databinding.DialogCreditScoreRuleBinding

class CreditScoreRuleDialog(val myContext: Context) :
    BaseDialog(myContext) {

    private lateinit var binding: DialogCreditScoreRuleBinding


    override fun dismiss() {
        super.dismiss()
    }

    fun initClick() {

        binding.close.setOnClickDelay {
            dismiss()
        }

    }


    override fun initLayout(): ViewBinding {
        binding = DialogCreditScoreRuleBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * Does nothing. All of the content comes from the layout.
     */
    fun initView() {
    }

    override fun showDialog() {
        super.showDialog()

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        initView()

        initClick()

        // With both flags off, the close button is the only way to dismiss this dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }


}
