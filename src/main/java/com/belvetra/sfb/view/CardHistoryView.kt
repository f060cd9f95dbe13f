/*
 * Shows a card-counter panel for the current user in a room: the remaining count for each of five
 * card colors, or a purchase frame when the user has no valid counter. initStatue reads
 * RoomUtils.roomData to reset the counts, chooses which frame to show from the user's expiry
 * stamp, and wires the buy button according to the game status. reloadData then fills the counts
 * from a list, and subCard lowers one color's count for each played card. Both do nothing while
 * isNoCard is true, so initStatue or a true argument to reloadData must set it to false first.
 * Color codes 1 to 5 map to the black, blue, green, yellow and red count views.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSbBrandWorthModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.DateFormatUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.api.service.PayService
import com.belvetra.sfb.databinding.CardHistoryViewBinding
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.RoomUtils

import id.ServiceLocator
import util.DensityUtil

class CardHistoryView constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes this FrameLayout's child and
     * needs no separate addView.
     */
    val binding = CardHistoryViewBinding.inflate(LayoutInflater.from(context),this, true)

    private val payService by lazy { ServiceLocator.getInstance().create(PayService::class.java)}

    /**
     * Holds the entries applied by reloadData plus one entry for each card passed to subCard;
     * claer empties it.
     */
    private var listSub = mutableListOf<GmSbBrandWorthModel>()

    /**
     * Gates subCard. It is set by initStatue from the expiry stamp, by reloadData from its
     * argument, and to false after a successful purchase.
     */
    internal var isNoCard = true

    /**
     * Resets the five count views to starting values that depend on whether the room's gameMode is
     * 1; nothing changes when RoomUtils.roomData is null.
     */
    private fun initCardReleas() {
        RoomUtils.roomData?.let { room ->
            if (room.info.gameMode == 1){
                binding.blackCountText.text = "15"
                binding.blueCountText.text = "16"
                binding.greenCountText.text = "17"
                binding.yellowCountText.text = "18"
                binding.redCountText.text = "18"
            }else{
                binding.blackCountText.text = "12"
                binding.blueCountText.text = "13"
                binding.greenCountText.text = "14"
                binding.yellowCountText.text = "15"
                binding.redCountText.text = "16"
            }
        }
    }

    /**
     * Clears the recorded entries and restores the starting counts; initStatue calls it first so
     * counts from an earlier round are not kept.
     */
    fun claer(){
        listSub.clear()
        initCardReleas()
    }

    /**
     * Rebuilds the panel from room data: a seated user's expiry stamp chooses between the buy
     * frame and the history frame, and the game status then decides how the buy button looks and
     * what a click does.
     */
    @SuppressLint("SetTextI18n")
    fun initStatue(){
        claer()
        RoomUtils.roomData?.let {
            it.posInfo.find { checkIsMe(it.userInfo?.user_id?:0) }?.let{
                it.userInfo?.let { user ->
                    // -1: no card, 0: permanent card, otherwise expiry time in seconds
                    if (user.cardExpredTimeStmp != -1) {
                        if (user.cardExpredTimeStmp != 0) {
                            // The stamp is in seconds, so it is scaled to milliseconds: a stamp of
                            // 100 becomes 100,000 ms, and the counter counts as expired once the
                            // current time reaches that value.
                            if (user.cardExpredTimeStmp * 1000L - System.currentTimeMillis() <= 0) {
                                binding.buyCardFrame.setVisible(true)
                                binding.historyInfoFrame.setVisible(false)
                                binding.testDaysText.text = "记牌器(已过期)"
                                isNoCard = true
                            }else{
                                binding.buyCardFrame.setVisible(false)
                                binding.historyInfoFrame.setVisible(true)
                                binding.daysText.text = "记牌器(${DateFormatUtils.getRemainTime(user.cardExpredTimeStmp, System.currentTimeMillis())})"
                                isNoCard = false
                            }
                        }else{
                            binding.buyCardFrame.setVisible(false)
                            binding.historyInfoFrame.setVisible(true)
                            binding.daysText.text = "记牌器(永久)"
                            isNoCard = false
                        }
                    }else{
                        binding.buyCardFrame.setVisible(true)
                        binding.historyInfoFrame.setVisible(false)
                        isNoCard = true
                    }
                }
            }
            // When the current user has no seat, the whole view is hidden, not just a frame inside
            // it.
            it.posInfo.find { checkIsMe(it.userInfo?.user_id?:0) }?:let{
                setVisible(false)
            }
        }
        RoomUtils.roomData?.let {room ->
            if (room.info.gameStatus != 0){
                binding.buyCardText.setBackgroundResource(R.drawable.deep_gray_shap_r4)
                binding.buyCardText.setPadding(0, DensityUtil.dip2px(5f), 0, DensityUtil.dip2px(5f))
                binding.buyCardText.setTextColor(Color.parseColor("#6d6aa4"))
                binding.buyCardFrame.setOnClickDelay {
                    ToastUtils.show("请在游戏结束后再购买！")
                }
            }else{
                binding.buyCardText.setBackgroundResource(R.mipmap.icon_buy_btn)
                binding.buyCardText.setTextColor(Color.WHITE)
                binding.buyCardFrame.setOnClickDelay {
                    // Room data is read again when the button is clicked, because seats and ready
                    // states may have changed since the listener was set.
                    RoomUtils.roomData?.let {room ->
                        if (!room.posInfo.any{ checkIsMe(it.userInfo?.user_id?:0) }){
                            PayHelper.showItemsDialog(context, "game_info_card"){isSuc, payInfoModel, skuDetailModel ->
                                if (isSuc){
                                    // The added time is shown in hours when effectiveTime is 0 (an
                                    // effectiveHour of 12 gives 12 hours) and in days otherwise
                                    // (an effectiveTime of 7 gives 7 days); the panel is updated
                                    // locally and the counts are not reloaded.
                                    ToastUtils.show("购买成功，记牌器有效期增加${if (skuDetailModel.effectiveTime == 0) "${skuDetailModel.effectiveHour}小时" else "${skuDetailModel.effectiveTime}天"}")
                                    binding.buyCardFrame.setVisible(false)
                                    binding.historyInfoFrame.setVisible(true)
                                    binding.daysText.text = "记牌器(${if (skuDetailModel.effectiveTime == 0) "${skuDetailModel.effectiveHour}小时" else "${skuDetailModel.effectiveTime}天"})"
                                    isNoCard = false
                                }
                            }
                            return@let
                        }
                        room.posInfo.find { checkIsMe(it.userInfo?.user_id?:0) }?.let {pos ->
                            if (pos.isReady){
                                ToastUtils.show("请取消准备后再购买！")
                            }else{
                                PayHelper.showItemsDialog(context, "game_info_card"){isSuc, payInfoModel, skuDetailModel ->
                                    if (isSuc){
                                        ToastUtils.show("购买成功，记牌器有效期增加${if (skuDetailModel.effectiveTime == 0) "${skuDetailModel.effectiveHour}小时" else "${skuDetailModel.effectiveTime}天"}")
                                        binding.buyCardFrame.setVisible(false)
                                        binding.historyInfoFrame.setVisible(true)
                                        binding.daysText.text = "记牌器(${if (skuDetailModel.effectiveTime == 0) "${skuDetailModel.effectiveHour}小时" else "${skuDetailModel.effectiveTime}天"})"
                                        isNoCard = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The field is set to the inverse of the argument. A false argument makes the field true and
     * nothing else happens; a true argument makes it false, shows the history frame and applies
     * the list.
     */
    fun reloadData(isNoCard:Boolean,list:List<GmSbBrandWorthModel>){
        this.isNoCard = !isNoCard
        if (this.isNoCard){
            return
        }
        if (isNoCard) {
            binding.buyCardFrame.setVisible(false)
            binding.historyInfoFrame.setVisible(true)
        }
        listSub.clear()
        listSub.addAll(list)
        // Each entry overwrites the count view for its color with its number. Colors outside 1 to
        // 5 are ignored, and views with no matching entry keep their earlier text.
        listSub.forEach {
            when(it.color){
                1 -> {
                    binding.blackCountText.text = "${it.number}"
                }
                2 -> {
                    binding.blueCountText.text = "${it.number}"
                }
                3 -> {
                    binding.greenCountText.text = "${it.number}"
                }
                4 -> {
                    binding.yellowCountText.text = "${it.number}"
                }
                5 -> {
                    binding.redCountText.text = "${it.number}"
                }
            }
        }
    }

    /**
     * Records the played card and lowers the shown count for its color by one; for example, color
     * 2 with blue showing 13 becomes 12. Nothing happens while isNoCard is true.
     */
    fun subCard(cardModel: CardModel){
        if (this.isNoCard){
            return
        }
        // The record is built from the card's color with the fixed values 0 and 1.
        listSub.add(GmSbBrandWorthModel(cardModel.color,0,1))
        when(cardModel.color){
            1 -> {
                // The current count is parsed back from the view's text, so the view itself holds
                // the running total.
                val count = binding.blackCountText.text.toString().toInt()
                binding.blackCountText.text = "${count -1}"
            }
            2 -> {
                val count = binding.blueCountText.text.toString().toInt()
                binding.blueCountText.text = "${count -1}"
            }
            3 -> {
                val count = binding.greenCountText.text.toString().toInt()
                binding.greenCountText.text = "${count -1}"
            }
            4 -> {
                val count = binding.yellowCountText.text.toString().toInt()
                binding.yellowCountText.text = "${count -1}"
            }
            5 -> {
                val count = binding.redCountText.text.toString().toInt()
                binding.redCountText.text = "${count -1}"
            }
        }
    }
}
