/*
 * Shows a purchase dialog for one mall item and hands the chosen option to PayHelper.buyMallItem.
 * The first saleInfo entry picks the mode: if it has a positive effectiveTime or effectiveHour,
 * the options appear as a horizontal list whose chosen row is tracked in selectpos; otherwise a
 * quantity picker (buyItemView) recomputes the totals through its call lambda. Both confirm
 * buttons pass the payment result to callback and then dismiss the dialog. binding is assigned in
 * initLayout and must exist before initAfterShow runs, since lateinit would throw otherwise.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.load
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.MallItem
import com.belvetra.sfb.api.bean.SaleInfo
import com.belvetra.sfb.databinding.DialogItemsBuyBinding
import com.belvetra.sfb.databinding.ListBuyItemBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.PayHelper
import util.DensityUtil

class BuyItemDialog(context: Context, val mallItem: MallItem, val callback: (succ: Boolean, mallItem: MallItem, saleInfo: SaleInfo) -> Unit) :
    BaseDialog(context) {
    private lateinit var binding: DialogItemsBuyBinding
    /**
     * Index into mallItem.saleInfo of the chosen option. It is written by the adapter's row clicks
     * and read by the list-mode confirm button and price labels.
     */
    private var selectpos = 0
    private val adapter = ItemAdapter()
    override fun initAfterShow() {
        super.initAfterShow()
        with(binding) {
            commen.imgDialogClose.setOnClickDelay {
                dismiss()
            }
            commen.tvDialogTitle.text = "道具详情"
            tvItemDes.text = mallItem.desc
            tvItemName.text = mallItem.goodsName
            imgBuyitemSrc.load(mallItem.picUrl, DensityUtil.dp2px(8f))
            // endTime is in seconds and is multiplied by 1000 before being compared with
            // currentTimeMillis. The time-limit label appears only when endTime is positive and
            // still in the future.
            if (mallItem.endTime > 0 && mallItem.endTime * 1000 > System.currentTimeMillis()) {
                tvBuyItemTimeLimit.setVisible(true)
                tvBuyItemTimeLimit.text = "限时出售：${DateFormatUtils.formatTime(mallItem.endTime * 1000, "yyyy-MM-dd")}"
            }
            tvBuyItemLimit.setInVisible((mallItem.buyType == 1 || mallItem.buyType == 2) && mallItem.buyMaxNumber > 0)
            // Remaining quota is max minus bought: with a max of 5 and 2 bought the picker allows
            // 3. A max of 0 or less means no limit and falls back to 99.
            buyItemView.setNowMaxNum(if (mallItem.buyMaxNumber > 0) mallItem.buyMaxNumber - mallItem.buyNumber else 99)
            // With buyType 1, buyNumber 2 and buyMaxNumber 5 this gives a space, the daily-limit
            // label and "2/5". Any other buyType leaves the prefix empty.
            tvBuyItemLimit.text = " ${when (mallItem.buyType) {
                1 -> "今日限购"
                2 -> "永久限购"
                else -> ""
            }}${mallItem.buyNumber}/${mallItem.buyMaxNumber}"
            if (mallItem.saleInfo.isNotEmpty()) {
                // Timed options are shown as a selectable list; otherwise a quantity picker is used
                if (mallItem.saleInfo[0].effectiveTime > 0 || mallItem.saleInfo[0].effectiveHour > 0) {
                    liBuyItem1.setVisible(false)
                    recyclerView.setVisible(true)
                    // List mode uses a larger fixed root size (340x325 dp) than quantity mode
                    // (320x289 dp), centred in its FrameLayout parent.
                    val params = FrameLayout.LayoutParams(DensityUtil.dp2px(340f), DensityUtil.dp2px(325f))
                    params.gravity = Gravity.CENTER
                    faRoot.layoutParams = params
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter.setNewData(mallItem.saleInfo)
                    liPirceSingle.setVisible(false)
                    // selectpos is still 0 here, so the total first shows the first option's price
                    // until a row is clicked.
                    tvItemTotalNumber.text = mallItem.saleInfo[selectpos].price.toString()
                    btnConfirm.setOnClickDelay {
                        PayHelper.buyMallItem(
                            context,
                            mallItem,
                            mallItem.saleInfo[selectpos],
                            1,
                            buyItemView.nowNum * mallItem.saleInfo[selectpos].price
                        ) { succ, fal, saleInfo ->
                            callback(succ, mallItem, saleInfo)
                            // The dialog closes after the payment result arrives, whether succ is
                            // true or false.
                            dismiss()
                        }
                    }
                    // The strike-through original price is hidden only when it equals the current
                    // price. Row clicks in the adapter set its visibility again for later choices.
                    if (mallItem.saleInfo[selectpos].originPrice == mallItem.saleInfo[selectpos].price) {
                        tvPriceOrgin.setVisible(false)
                    }
                    tvPriceOrgin.text = "原价${mallItem.saleInfo[selectpos].originPrice}"
                    tvPriceOrgin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    liBuyItem1.setVisible(true)
                    recyclerView.setVisible(false)
                    val params = FrameLayout.LayoutParams(DensityUtil.dp2px(320f), DensityUtil.dp2px(289f))
                    params.gravity = Gravity.CENTER
                    faRoot.layoutParams = params
                    tvItemSinglePrice.text = mallItem.saleInfo[0].price.toString()
                    // Runs with the new quantity nw. The add-5 button turns grey once nw reaches
                    // maxNum. Totals scale linearly: a price of 30 with nw 4 shows 120, and the
                    // original price is multiplied the same way.
                    buyItemView.call = { nw: Int ->
                        tvBuyItemsAdd5.setBackgroundResource(
                            if (nw >= buyItemView.maxNum) R.drawable.gray_btn_r4 else R.drawable.blue_btn_r4
                        )
                        tvItemTotalNumber.text = (mallItem.saleInfo[0].price * nw).toString()
                        tvPriceOrgin.text = "原价${nw * mallItem.saleInfo[0].originPrice}"
                        tvPriceOrgin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    tvBuyItemsAdd5.setOnClickListener(View.OnClickListener { buyItemView.numberAdd(5) })
                    if (mallItem.saleInfo[0].originPrice == mallItem.saleInfo[0].price) {
                        tvPriceOrgin.setVisible(false)
                    }
                    tvPriceOrgin.text = "原价" + mallItem.saleInfo[0].originPrice
                    tvPriceOrgin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    // The initial total is one unit's price until the picker's call lambda fires.
                    tvItemTotalNumber.text = mallItem.saleInfo[0].price.toString()
                    btnConfirm.setOnClickDelay {
                        // A zero quantity stops the purchase with a toast, and PayHelper is not
                        // called.
                        if (buyItemView.nowNum == 0) {
                            ToastUtils.show("购买数量不能为0")
                            return@setOnClickDelay
                        }
                        PayHelper.buyMallItem(
                            context,
                            mallItem,
                            mallItem.saleInfo[0],
                            buyItemView.nowNum,
                            buyItemView.nowNum * mallItem.saleInfo[0].price
                        ) { succ, fal, saleInfo ->
                            callback(succ, mallItem, saleInfo)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun initLayout(): ViewBinding {
        binding = DialogItemsBuyBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * The dialog window spans the full width and takes its height from its content.
     */
    override fun setWidthAndHeight(lp: WindowManager.LayoutParams) {
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Binds each SaleInfo as a row showing its price and duration. It is an inner class, so it can
     * read and write the dialog's selectpos and binding.
     */
    inner class ItemAdapter : BaseQuickAdapter<SaleInfo, BaseViewHolder>(R.layout.list_buy_item) {
        override fun convert(helper: BaseViewHolder, item: SaleInfo?) {
            if (item != null) {
                with(ListBuyItemBinding.bind(helper.itemView)) {
                    tvPrice.text = item.price.toString()
                    // effectiveTime, shown with the day suffix, takes precedence. effectiveHour,
                    // with the hour suffix, is used only when effectiveTime is not positive.
                    tvBuyItemDays.text = if (item.effectiveTime > 0) "${item.effectiveTime}天" else "${item.effectiveHour}小时"
                    // A row shows as selected only when its position equals selectpos, so exactly
                    // one row is highlighted after each rebind.
                    layout.isSelected = helper.layoutPosition == selectpos
                    imgHasSelect.setVisible(helper.layoutPosition == selectpos)
                    layout.setOnClickListener {
                        // A click moves the selection, refreshes the total and original-price
                        // labels for the new option, and then calls notifyDataSetChanged. That
                        // call rebinds every row so the old highlight is cleared.
                        selectpos = helper.layoutPosition
                        // data is the list passed to setNewData, mallItem.saleInfo, so
                        // data[selectpos] and mallItem.saleInfo[selectpos] are the same option.
                        binding.tvItemTotalNumber.text = data[selectpos].price.toString()
                        binding.tvPriceOrgin.setVisible(mallItem.saleInfo[selectpos].originPrice != mallItem.saleInfo[selectpos].price)
                        binding.tvPriceOrgin.text = "原价" + mallItem.saleInfo[selectpos].originPrice
                        binding.tvPriceOrgin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        notifyDataSetChanged()
                    }
                }
            }
        }

    }
}
