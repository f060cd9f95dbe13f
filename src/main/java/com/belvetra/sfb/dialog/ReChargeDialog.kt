/*
 * Shows a dialog listing recharge packages in a three-column grid and opens a payment dialog for
 * the package tapped. initLayout inflates the binding; initAfterShow then wires the title, close
 * button and adapter and starts one PayService request with the current page, limit, platform
 * string and channel name. Each result is appended to listC, and the whole list is handed back to
 * the adapter.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.getNowOwner
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.load
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.RechargeModel
import com.belvetra.sfb.api.service.PayService
import com.belvetra.sfb.databinding.DialogRechargeBinding
import com.belvetra.sfb.databinding.RechargeItemBinding
import com.belvetra.sfb.setOnClickDelay
import id.ServiceLocator
import java.text.DecimalFormat

class ReChargeDialog(context: Context) : BaseDialog(context) {

    /**
     * Only assigned in initLayout, so initAfterShow relies on initLayout having run first.
     */
    private lateinit var binding: DialogRechargeBinding
    private val payService by lazy {
        ServiceLocator.getInstance().create(PayService::class.java)
    }

    private var page = 1

    private var limit = 100

    /**
     * Accumulates every loaded package; both setNewData calls pass this same list.
     */
    private var listC: MutableList<RechargeModel> = mutableListOf()

    private var more = true

    private var adapter = ChargeItemAdapter()

    /**
     * 创建金额显示的格式
     */
    val decimalFormat = DecimalFormat("0.00")

    private fun loadData() {
        ApiManager.request(
            getNowOwner(),
            payService.getPayParams(page, limit, "android", ChannelUtil.getChannelName(context))
        ) { apiModel ->
            if (apiModel != null) {
                more = apiModel.hasMore
                listC.addAll(apiModel.list)
                adapter.setNewData(listC)
            }
        }
    }

    override fun initAfterShow() {
        super.initAfterShow()
        binding.commen.tvDialogTitle.text = "充值列表"
        binding.commen.imgDialogClose.setOnClickDelay {
            this.dismiss()
        }
        // The adapter starts with the still-empty list before the request fills it.
        adapter.setNewData(listC)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(
            context, 3, RecyclerView.VERTICAL, false
        )
        loadData()
    }

    override fun initLayout(): ViewBinding? {
        binding = DialogRechargeBinding.inflate(layoutInflater)
        return binding
    }

    inner class ChargeItemAdapter :
        BaseQuickAdapter<RechargeModel, BaseViewHolder>(R.layout.recharge_item) {

        private fun configDiamen(binding: RechargeItemBinding, rechargeModel: RechargeModel) {
            binding.imgIconDiamen.setImageResource(R.mipmap.icon_diamen_big)
        }


        override fun convert(helper: BaseViewHolder, data: RechargeModel?) {
            data?.let { model ->
                val binding = RechargeItemBinding.bind(helper.itemView)
                binding.imgIconDiamen.load(model.picUrl)
                binding.tvChargeClass.text = model.amount.toString() + "钻石"
                // For rechargeType 1 the icon is set to a local resource after the picUrl load
                // call; other types keep the loaded image.
                when (model.rechargeType) {
                    1 -> {
                        this.configDiamen(binding, model)
                    }
                }
                // cash is divided by 100 and shown with two decimals, so 600 appears as ¥6.00.
                binding.tvRechargeMoney.text = "¥" + decimalFormat.format(model.cash.toDouble() / 100)
                // Tapping a package opens DialogPayDiamon for it with an empty callback.
                binding.root.setOnClickDelay {
                    DialogPayDiamon(this@ReChargeDialog.context, model) {
                    }.showDialog()
                }
            }
        }

    }
}
