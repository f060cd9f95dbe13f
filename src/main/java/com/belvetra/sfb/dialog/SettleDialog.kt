/*
 * Shows the end-of-game settlement for one player: it finds that player's score entry in the
 * model, fills in the fund lines, sorts the reward card ids into five color rows and shows each
 * row with stars, a price and card slots in nested RecyclerViews. showDialog shows the dialog,
 * locks cancelling and then runs initView (which starts the countdown) and initClick. Audience
 * members skip all of this, and the callback gets (true, 0) right away. After that, call receives
 * (true, seconds left) on close or confirm and (false, 0) when the countdown ends or autoDismiss
 * runs. countDownTime is shared state: the countdown ticks write it and the click handlers read
 * it.
 */
package com.belvetra.sfb.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSbBrandWorthModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.base.BaseDialog
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.DialogSettleBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.gameUtil.CardsUtil

/**
 * 结算弹窗
 */
class SettleDialog(
    val myContext: Activity, val model: GmSothebysSettleModel,
    val call: (Boolean,Int) -> Unit
) : BaseDialog(myContext) {
    private lateinit var binding: DialogSettleBinding
    /**
     * Seconds left, starting at model.duration - 10 and rewritten on each tick; close and confirm
     * pass it to call.
     */
    var countDownTime = 0
    override fun showDialog() {
        if (GameData.isAudience()) {
            call.invoke(true,0)
            return
        }
        super.showDialog()
        // ADJUST_NOTHING stops the soft keyboard from resizing the window. Turning off both cancel
        // paths means back presses and outside touches cannot close the dialog without a callback.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initClick()
    }

    override fun initLayout(): ViewBinding {
        binding = DialogSettleBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    /**
     * 初始化数据
     */
    fun initView() {
        initEasyView()
        // Example: a duration of 30 starts the countdown, and countDownTime, at 20.
        countDownTime = model.duration - 10
        CountDownUtil.start(model.duration - 10){
            // Ticks only touch the views while ActivityUtils.getTopActivity() is non-null and the dialog is showing. When
            // that fails, the zero-reaching tick neither dismisses nor calls back.
            if (ActivityUtils.getTopActivity() != null && isShowing) {
                binding.tvCountDown.text = "(${it}s)"
                countDownTime=it
                if(it<=0){
                    dismiss()
                    call.invoke(false,0)
                }
            }
        }
        // Does the same as btnSure in initClick: stop the countdown, dismiss, then report true
        // with the seconds still left.
        binding.tvClose.setOnClickDelay {
            CountDownUtil.stop()
            dismiss()
            call.invoke(true,countDownTime)
        }
        // showDialog has already returned for audience members, so this branch only picks
        // lookUserId if initView runs while GameData.isAudience() is true.
        val userId = if (GameData.isAudience()) {
            GameData.lookUserId
        } else {
            UserUtil.mUserInfo!!.user_id
        }
        // Precondition: model.scores must hold an entry for userId, or the !! throws a
        // NullPointerException.
        val scoresInfo = model.scores.firstOrNull { it.userId == userId }!!
        binding.tvWinsPrice.text = "${scoresInfo.incrFunds}w"
        // Zero amounts show as "0w" and not "-0w"; non-zero amounts get a leading minus.
        binding.tvFakePrice.text =
            if (scoresInfo.deductionFunds == 0) "0w" else "-${scoresInfo.deductionFunds}w"
        binding.tvLonePrice.text =
            if (scoresInfo.loanFunds == 0) "0w" else "-${scoresInfo.loanFunds}w"
        binding.tvLixiPrice.text =
            if (scoresInfo.interest == 0) "0w" else "-${scoresInfo.interest}w"
        // Example: incrFunds 100, loanFunds 30, interest 5 and deductionFunds 10 give "55w"; a
        // negative total shows its own sign, such as "-5w".
        binding.tvEndPrice.text =
            "${scoresInfo.incrFunds - scoresInfo.loanFunds - scoresInfo.interest - scoresInfo.deductionFunds}w"

        // Builds a 5×5 grid where row index = card color - 1 and an empty string marks a free
        // slot.
        val cardList = ArrayList<MutableList<String>>()
        for (i in 0 until 5) {
            val cardeItemList = ArrayList<String>()
            for (s in 0 until 5) {
                cardeItemList.add("")
            }
            cardList.add(cardeItemList)
        }
        // Each reward card goes into the first free slot of its color row; for example, two
        // color-2 cards fill row 1, slots 0 and 1. A sixth card of one color finds no free slot
        // and is left out. A color outside 1..5 throws IndexOutOfBoundsException.
        for (i in 0 until scoresInfo.rewardBrands.size) {
            val cardInfoById = CardsUtil.getCardInfoById(context, scoresInfo.rewardBrands[i])
            for (j in 0 until cardList[cardInfoById.color - 1].size) {
                if (cardList[cardInfoById.color - 1][j] == "") {
                    cardList[cardInfoById.color - 1][j] = scoresInfo.rewardBrands[i]
                    break
                }
            }
        }
        setKeyAdapter(cardList)

    }

    /**
     * 初始化视图
     */
    fun initEasyView() {
        // The visibility of these four views depends only on whether endGameCount is 6; setVisible
        // and setInVisible take the same condition.
        binding.tvStartNum.setVisible(GameData.endGameCount == 6)
        binding.llDaikuan.setInVisible(GameData.endGameCount == 6)
        binding.llDark.setInVisible(GameData.endGameCount == 6)
        binding.llLixi.setInVisible(GameData.endGameCount == 6)
    }

    /**
     * 初始化点击事件
     */
    fun initClick() {
        binding.btnSure.setOnClickDelay {
            CountDownUtil.stop()
            dismiss()
            call.invoke(true,countDownTime)
        }
    }

    /**
     * For outside callers: it dismisses only if the dialog is showing, but it calls call(false, 0)
     * every time, even when the dialog was already closed.
     */
    fun autoDismiss() {
        CountDownUtil.stop()
        if(isShowing){
            dismiss()
        }
        call.invoke(false,0)
    }

    /**
     * convert ignores its item argument. It picks the row from list by
     * model.curWorths[position].color, so row order follows curWorths. Example: if
     * curWorths[0].color is 3, the first row shows list[2].
     */
    private fun setKeyAdapter(list: List<MutableList<String>>) {
        binding.rvCard.adapter =
            object :
                BaseQuickAdapter<MutableList<String>, BaseViewHolder>(R.layout.item_settle, list) {
                override fun convert(helper: BaseViewHolder, item: MutableList<String>) {
                    // curWorths must hold at least as many entries as there are rows, each one a
                    // GmSbBrandWorthModel, or the cast or index fails.
                    val color =
                        list[(model.curWorths[helper.position] as GmSbBrandWorthModel).color - 1]
                    val starList = ArrayList<Int>()
                    // For each filled slot: if the row's worth is 0, the card adds one gray star.
                    // Otherwise it adds `star` stars in the card's color, using the fake variant
                    // when isFake is set.
                    for (i in 0 until color.size) {
                        if (color[i] != "") {
                            val cardInfoById = CardsUtil.getCardInfoById(context, color[i])
                            if ((model.curWorths[helper.position] as GmSbBrandWorthModel).worth == 0) {
                                starList.add(R.mipmap.ic_small_star_gray)
                            } else {
                                if (cardInfoById.color == 1) {
                                    for (j in 0 until cardInfoById.star) {
                                        starList.add(
                                            if (cardInfoById.isFake) R.mipmap.ic_small_star_blank_fake else R.mipmap.ic_small_star_blank
                                        )
                                    }
                                } else if (cardInfoById.color == 2) {
                                    for (j in 0 until cardInfoById.star) {
                                        starList.add(
                                            if (cardInfoById.isFake) R.mipmap.ic_small_star_blue_fake else R.mipmap.ic_small_star_blue
                                        )
                                    }
                                } else if (cardInfoById.color == 3) {
                                    for (j in 0 until cardInfoById.star) {
                                        starList.add(
                                            if (cardInfoById.isFake) R.mipmap.ic_small_star_green_fake else R.mipmap.ic_small_star_green
                                        )
                                    }
                                } else if (cardInfoById.color == 4) {
                                    for (j in 0 until cardInfoById.star) {
                                        starList.add(
                                            if (cardInfoById.isFake) R.mipmap.ic_small_star_yellow_fake else R.mipmap.ic_small_star_yellow
                                        )
                                    }
                                } else if (cardInfoById.color == 5) {
                                    for (j in 0 until cardInfoById.star) {
                                        starList.add(
                                            if (cardInfoById.isFake) R.mipmap.ic_small_star_pink_fake else R.mipmap.ic_small_star_pink
                                        )
                                    }
                                }
                            }

                        }
                    }
                    (helper.getView<RecyclerView>(R.id.rv_star).layoutManager as GridLayoutManager).spanCount =
                        if (starList.size < 5 && starList.size != 0)
                            starList.size else 5
                    // Only the first three rows compute a price. With no stars they show "0" in
                    // color_89BAF2. Otherwise they add up, over every round in mDataRoundInfo, the
                    // entry at index color - 1. Example: rounds with 10 and 20 at that index show
                    // "30w". Rows from position 3 on always show "0".
                    if (helper.layoutPosition <= 2) {
                        if (starList.size == 0) {
                            helper.getView<TextView>(R.id.tv_price).text = "0"
                            helper.getView<TextView>(R.id.tv_price)
                                .setTextColor(context.resources.getColor(R.color.color_89BAF2))
                        } else {
                            var num = 0
                            for (i in 0 until GameData.mDataRoundInfo.size) {
                                val priceList = GameData.mDataRoundInfo[i]
                                num +=
                                    priceList[(model.curWorths[helper.position] as GmSbBrandWorthModel).color - 1]
                            }
                            helper.getView<TextView>(R.id.tv_price).text = "${num}w"
                            helper.getView<TextView>(R.id.tv_price)
                                .setTextColor(context.resources.getColor(R.color.color_4F4E93))
                        }
                    } else {
                        helper.getView<TextView>(R.id.tv_price).text = "0"
                        helper.getView<TextView>(R.id.tv_price)
                            .setTextColor(context.resources.getColor(R.color.color_4F4E93))

                    }
                    // The inner adapter draws one image per drawable id collected in starList.
                    helper.getView<RecyclerView>(R.id.rv_star).adapter =
                        object : BaseQuickAdapter<Int, BaseViewHolder>(
                            R.layout.item_settle_star,
                            starList
                        ) {
                            override fun convert(helper: BaseViewHolder, star: Int) {
                                helper.getView<ImageView>(R.id.iv_star).setImageResource(star)
                            }
                        }
                    // The star area is tied to endGameCount == 6, the same condition used in
                    // initEasyView.
                    helper.getView<View>(R.id.rl_star)
                        .setVisible(GameData.endGameCount == 6)
                    // The card adapter shows all five slots of the row. An empty id gets the
                    // placeholder image; any other id is drawn with CardsUtil.getCardImgById.
                    helper.getView<RecyclerView>(R.id.rv_win_card).adapter =
                        object : BaseQuickAdapter<String, BaseViewHolder>(
                            R.layout.item_settle_card,
                            color
                        ) {
                            override fun convert(helper: BaseViewHolder, cardId: String) {
                                if (cardId == "") {
                                    helper.getView<ImageView>(R.id.iv_card)
                                        .setImageResource(R.mipmap.ic_xuxian_card)
                                } else {
                                    helper.getView<ImageView>(R.id.iv_card).setImageResource(
                                        CardsUtil.getCardImgById(
                                            context,
                                            cardId
                                        )
                                    )
                                }
                            }

                        }

                }

            }
    }

}
