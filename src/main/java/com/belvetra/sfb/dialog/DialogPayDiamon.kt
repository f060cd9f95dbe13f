/*
 * Shows a payment dialog for one diamond recharge package and places its order. initLayout creates
 * the binding, and initAfterShow fills it with the account name, the diamond amount and the yuan
 * price. Tapping the price calls PayHelper.downOrder with the package id and reports the result
 * through callBuySuccess.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.api.bean.RechargeModel
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.DialogPayDiamonBinding
import com.belvetra.sfb.util.PayHelper
import java.text.DecimalFormat

/**
 * 钻石支付弹窗
 */
class DialogPayDiamon(
    context: Context,
    val rechargeModel: RechargeModel,
    val callBuySuccess: (flag: Boolean) -> Unit
) : BaseDialog(context) {

    override fun initLayout(): ViewBinding? {
        // Assigned here because initAfterShow reads the lateinit binding, which would throw if
        // read before initLayout.
        binding = DialogPayDiamonBinding.inflate(layoutInflater)
        return binding
    }

    private lateinit var binding: DialogPayDiamonBinding
    private val decimalFormat = DecimalFormat("0.00")


    override fun initAfterShow() {
        super.initAfterShow()
        (getKeyFromMap<Any>("UserInfo") as LoginUserModel?)?.let {
            binding.tvDiamonAccount.text = "账号:${it.nickname}"
        }
        binding.tvDiamonCount.text = "${rechargeModel.amount}钻石"
        // cash is stored in fen, shown in yuan
        binding.tvDiamonMoney.text = "¥${decimalFormat.format(rechargeModel.cash.toDouble() / 100)}"
        binding.commen.tvDialogTitle.text = "支付"

        binding.commen.imgDialogClose.setOnClickListener {
            dismiss()
        }
        binding.tvDiamonMoney.setOnClickDelay {
            PayHelper.downOrder(context, rechargeModel.id) {
                // The flag is forwarded on both outcomes, but only success shows the toast and
                // closes the dialog, so a failed order leaves it open.
                callBuySuccess.invoke(it)
                if (it) {
                    ToastUtils.show("购买成功")
                    dismiss()
                }
            }
        }

    }


}
