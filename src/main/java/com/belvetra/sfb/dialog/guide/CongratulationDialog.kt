/*
 * A message dialog with no background dim and no cancel path, whose continue button always
 * dismisses and then runs call. A second rest button appears only when finish is true or type is
 * 1; it runs restCall after dismissing.
 */
package com.belvetra.sfb.dialog.guide

import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.DialogCongratulationBinding

class CongratulationDialog(
    val myContext: Activity,
    val msg: String,
    val type: Int,
    val finish: Boolean = false,
    var restCall: (() -> Unit)? = null,
    val call: () -> Unit
) : BaseDialog(myContext) {

    private lateinit var binding: DialogCongratulationBinding

    override fun initLayout(): ViewBinding {
        binding = DialogCongratulationBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * All setup runs after super.showDialog(), which is expected to have inflated binding through
     * initLayout.
     */
    override fun showDialog() {
        super.showDialog()
        setCanceledOnTouchOutside(false)
        window?.setDimAmount(0f)
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Dismiss runs before call, so the callback can open another dialog without this one still
        // on top.
        binding.continuousView.setOnClickDelay {
            dismiss()
            call()
        }
        binding.contentView.text = msg
        // finish is checked first, so finish=true with type=1 takes this branch: the rest button
        // keeps its layout text and the continue label changes.
        if (finish) {
            binding.continuousView.text = "完整玩一局"
            binding.restView.setVisible(true)
            binding.restView.setOnClickDelay {
                // With restCall null the click does nothing and the dialog stays open.
                restCall?.run {
                    dismiss()
                    this()
                }
            }
        } else if (type == 1) {
            binding.restView.setVisible(true)
            binding.restView.text = "去玩一局"
            binding.restView.setOnClickDelay {
                restCall?.run {
                    dismiss()
                    this()
                }
            }
        }
    }

}
