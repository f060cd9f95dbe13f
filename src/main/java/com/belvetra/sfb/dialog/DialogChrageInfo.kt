/*
 * Shows one recharge option as a dialog: the needed amount, the option's amount, image and price,
 * and an optional tag. initLayout inflates the binding, and initAfterShow fills it after the
 * dialog is shown. The confirm button opens DialogPayDiamon for the same model, and that dialog's
 * callback dismisses this one. The cancel button opens the Flutter "/mall" page.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.nostra13.universalimageloader.core.ImageLoader
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.RechargeModel
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.databinding.DialogChargeInfoBinding
import java.text.DecimalFormat
import java.util.LinkedHashMap

class DialogChrageInfo(context: Context, 
                       val chargeModel: RechargeModel,
                       val needAmount: Int): BaseDialog(context) {
    private lateinit var binding: DialogChargeInfoBinding
    /**
     * The "0.00" pattern always prints two decimals and at least one integer digit.
     */
    private val decimalFormat = DecimalFormat("0.00")

    override fun initAfterShow() {
        super.initAfterShow()
        binding.tvDialogTitle.text = "充值"
        binding.imgDialogClose.setOnClickListener { 
            dismiss() 
        }
        binding.needCountTex.text = "$needAmount" + "钻石"
        ImageLoader.getInstance().displayImage(chargeModel.picUrl, binding.diamondImg)

        binding.realDiamonTex.text = chargeModel.amount.toString() + "钻石"
        // cash is divided as a Double, so cents are kept. For example, 1990 gives "¥19.90" rather
        // than a truncated whole number.
        binding.confirmButton.text = "¥${decimalFormat.format(chargeModel.cash.toDouble() / 100)}"

        binding.confirmButton.setOnClickDelay { 
            DialogPayDiamon(context, chargeModel) {
                dismiss()
            }.showDialog()
        }
        // The tag label is filled only when showTag is non-null and non-empty; otherwise its
        // visibility stays as the layout sets it. A first-charge option gets the red background
        // and any other the blue one.
        if (!chargeModel.showTag.isNullOrEmpty()) {
            binding.tvRechargeTitle.setBackgroundResource(
                if (chargeModel.isFirstCharge) R.drawable.charge_title_red_shap
                else R.drawable.charge_title_blue_shap)
            binding.tvRechargeTitle.text = chargeModel.showTag
            binding.tvRechargeTitle.setVisible(true)
        }

        // This button does not dismiss the dialog; it only opens the mall page with type
        // "recharge".
        binding.cancelButton.setOnClickDelay { 
            val params = LinkedHashMap<String, Any?>()
            params["type"] = "recharge"
            FlutterUtil.goToPage(context, "/mall", params)
        }
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogChargeInfoBinding.inflate(layoutInflater)
        return binding
    }
}
