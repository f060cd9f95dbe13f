/*
 * Reacts to bid broadcasts in a guided auction game, choosing from the broadcast's shoot type
 * which countdowns, price bubbles and bid dialogs to show. Each broadcast must pass the sequence
 * check, then closes any open bid popups, sets the shared GameData step to waiting for a price and
 * re-renders before branching. State is shared through GameData (put-card info, hand cards, step),
 * the room's seat list and the two dialog fields, which the branches check so that a dialog is not
 * opened twice. mRoomDetail and GameData.mDataPutCardInfo must be filled before a broadcast
 * arrives, because the branches dereference them with !!.
 */
package com.belvetra.sfb.activity.guide

import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideGameViewEvent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideOnePriceView
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView
import logging.LogUtils

/**
 * Keeps the per-room guide state that the bid broadcast handler reads and updates on every call.
 */
class GuideGameActivity : BaseActivity() {
    // 房间id
    var mRoomId: Int = 0

    // 引导标记
    private var mGuideType: GuideType? = null

    // guide 数据
    private var mRoomDetail: RoomDetailModel? = null

    /**
     * 房间界面渲染
     */
    var mRoomViewRender = GuideRoomViewRender()

    /**
     * 界面事件
     */
    private var mGameViewEvent = GuideGameViewEvent()

    // 给得到fake卡引导触发者（NPC）
    private var mGuideUserId: Long = 10150555

    // 阻碍用的
    private var exit = false
    /**
     * Goes up by one for each broadcast that passes both early checks in onGmSothebysOfferPrice.
     */
    private var nowPirceCount = 0
    /**
     * Holds the shoot type of the latest accepted broadcast, written before the branch runs.
     */
    private var nowShotType = 0

    //出价卡牌弹窗
    private var onePriceDialog: GuideOnePriceView? = null

    /**
     * 是否为后台引导
     */
    var isBackgroundGuide = false

    /**
     * 引导业务弹窗界面
     */
    var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * 是否是得到 fake 卡
     */
    private var mPutCardTurn = true

    /**
     * 出价广播
     */
    fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?) {
        // When gameSeqHelper returns false for this seq, the whole broadcast is dropped and no
        // state changes. A null model throws here, before the try block can catch it.
        if (!gameSeqHelper(model!!.seq, "出价")) {
            return
        }
        // The exit flag is checked only after the sequence check, so a broadcast can pass that
        // check and still be ignored.
        if (exit == true) {
            return
        }
        nowShotType = model.shootType
        // Both tracking fields are updated before any rendering, so they still change even if a
        // later step throws and ends in the toast.
        nowPirceCount++
        try {
            //拍卖状态改变
            mGameViewEvent.onePriceSetDialog?.let {
                // A new auction state replaces the previous prompt, so an open one-price dialog is
                // removed first.
                if (it.isShow) {
                    mGameViewEvent.onePriceSetDialog?.removeSelf()
                }
            }
            //防止两个同时弹出
            onePriceDialog?.let {
                if (it.isShowing) {
                    onePriceDialog?.dismiss()
                }
            }
            // The step has to be set before renderGameStep, because the renderer draws from
            // GameData.mDataGameStep.
            GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_PRICE
            mRoomViewRender.renderGameStep(this)

            when (model.shootType) {
                // 第一次出价
                1 -> {
                    // The price bubble is attached to the player who put the card, using the
                    // broadcast's current price, not to the bidder in model.userId.
                    mRoomViewRender.renderPutPricePop(this, true, GameData.mDataPutCardInfo!!.userId, model.curPrice, isWatchPrice = false, isNeedOfferPriceAnim = false, isOne = true)
                    mRoomViewRender.renderStepRemind(this, model.userId, mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!))
                    mRoomViewRender.renderHeadCountDown(this, true, listOf(model.userId), model.duration)
                    // In a failed game the countdown and reminder are still drawn, but no bid
                    // dialog opens.
                    if (GameData.isGameFail()) {
                        return
                    }
                    // Only the local user who is being asked to bid gets the one-price dialog. Its
                    // callback ignores all three arguments.
                    if (model.userId == UserUtil.mUserInfo?.user_id) {
                        onePriceDialog = GuideOnePriceView(
                            this,
                            mRoomViewRender.mGameView.rootDialog,
                            model.curPrice
                        ) { _, _, _ -> }
                        onePriceDialog!!.showDialog()
                    }
                }

                // 拍卖循环出价
                2 -> {
                    mRoomViewRender.renderStepRemind(this, model.userId, mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!))
                    mRoomViewRender.renderHeadCountDown(this, true, listOf(model.userId), model.duration)
                    if (model.isReconnected) {
                        if (model.isReconnected && model.shootUserPrice != null &&
                            model.shootUserPrice.isNotEmpty()
                        ) {
                            val tempL = model.shootUserPrice.toMutableList()
                            // The helper gets a copy, so the original list keeps its order. The
                            // index it returns is then read from model.shootUserPrice.
                            var n = mRoomViewRender.getDarkGetterPriceFirst(tempL)
                            val lastTemp = model.shootUserPrice[n]
                            mRoomViewRender.renderPutPricePop(this, true, lastTemp.userId, lastTemp.price, isWatchPrice = false, isNeedOfferPriceAnim = false, isOne = false, isReconnect = false)
                        }
                    }
                    // Only a broadcast naming mGuideUserId as bidder opens the set-price dialog.
                    // For other bidders, type 2 does nothing after the countdown.
                    if (model.userId == mGuideUserId) {
                        // This check stops a second set-price dialog from stacking on one that is
                        // still showing.
                        if (setPriceDialog?.isShow == true) return
                        if (GameData.isGameFail()) {
                            return
                        }
                        try {
                            val dialog = GuideSetPriceDialogView(
                                this,
                                mRoomViewRender.mGameView.rootDialog,
                                mRoomId.toLong(),
                                false,
                                GameData.mDataPutCardInfo!!.brands,
                                false,
                                model.curPrice,
                                this.lifecycleScope,
                                mGuideType = mGuideType
                            )
                            setPriceDialog = dialog
                            dialog.showDialog()
                        } catch (e: Exception) {
                            ToastUtils.show(e.toString())
                            return
                        }
                        //拿fake
                        if (mPutCardTurn) {
                            // Only when mPutCardTurn is true and mGuideType has exactly these type
                            // and turn values does the give-up guide run.
                            if (mGuideType?.type == 20 && mGuideType?.turn == 3) {
                                // A foreground guide shows the give-up prompt at once, while a
                                // background guide only records the flag through GuideUtil.
                                if (!isBackgroundGuide) {
                                    showOnceGuideGiveUp()
                                    return
                                }
                                GuideUtil.setOnceGiveUp(true)
                                return
                            }
                        }
                        return
                    }
                }

                // 暗拍循环出价
                3 -> {
                    mRoomViewRender.renderStepRemind(this, 0, 0)
                    // Countdowns go to every seated user who has not given up and whose status is
                    // 0 or 1. For example, with three seats where one is empty and one has given
                    // up, only one avatar counts down.
                    val lst = mRoomDetail!!.posInfo
                    val lstNeedCountDownUid = ArrayList<Long>()
                    for (i in lst) {
                        var targetUserDarkCount = model.shootUserPrice.find { it.userId == i.userInfo?.user_id }
                        if (targetUserDarkCount?.isGiveUp == true) {
                            continue
                        }
                        if (i.userInfo == null || i.userInfo!!.status != 0 && i.userInfo!!.status != 1) {
                            continue
                        }
                        lstNeedCountDownUid.add(i.userInfo!!.user_id)
                    }
                    mRoomViewRender.renderHeadCountDown(this, true, lstNeedCountDownUid, model.duration)
                    //展示最近一次的出价
                    if (model.isReconnected && model.shootUserPrice != null &&
                        model.shootUserPrice.isNotEmpty()
                    ) {
                        val tempL = model.shootUserPrice.toMutableList()
                        var n = mRoomViewRender.getDarkGetterPriceFirst(tempL)
                        val lastTemp = model.shootUserPrice[n]
                        // When the top bidder has given up, only a toast appears and no price
                        // bubble is drawn.
                        if (lastTemp.isGiveUp) ToastUtils.show("最高出价者已放弃")
                        if (!lastTemp.isGiveUp) {
                            mRoomViewRender.renderPutPricePop(this, true, lastTemp.userId, lastTemp.price, isWatchPrice = false, isNeedOfferPriceAnim = false, isOne = false, isReconnect = false)
                        }
                    }
                    // 自己已经放弃了，就不会出现出价了
                    if (model.shootUserPrice.find { it.userId == UserUtil.mUserInfo?.user_id }?.isGiveUp == true) return
                    // 我已经是最高出价了，也不会出现
                    if (model.shootUserPrice.find { it.userId == UserUtil.mUserInfo?.user_id }?.price == model.curPrice && model.curPrice != 0) {
                        if (model.isReconnected) {
                            val myModel =
                                model.shootUserPrice.find { checkIsMe(it.userId) } ?: return
                            if (model.curPrice > myModel.price) {
                                // 表示我没出价，但是我是第一轮的最高出价者，那么我可以知道我的实际出价
                                val findMyFund = GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo?.user_id }?.funds
                                // The starting price is the lower of curPrice and the user's
                                // funds, with missing funds counted as 0. For example, funds 300
                                // and curPrice 500 give 300.
                                setPriceDialog = GuideSetPriceDialogView(
                                    this,
                                    mRoomViewRender.mGameView.rootDialog,
                                    mRoomId.toLong(),
                                    true,
                                    GameData.mDataPutCardInfo!!.brands,
                                    false,
                                    if ((findMyFund
                                            ?: 0) >= model.curPrice
                                    ) model.curPrice else (findMyFund ?: 0),
                                    lifecycleScope
                                )
                                setPriceDialog?.showDialog()
                            } else {
                                ToastUtils.show("当前你已是最高出价用户")
                            }
                            return
                        }
                        return
                    }
                }

                // 暗拍出价弹窗
                4 -> {
                    // 本轮第一张非加价卡是否为假卡
                    var isFakeCard = false
                    // Only the first brand that is not a join-price card decides isFakeCard. If
                    // the list is empty or holds only join-price cards, isFakeCard stays false.
                    for (cardId in GameData.mDataPutCardInfo?.brands ?: emptyList()) {
                        val cardInfo = CardsUtil.getCardInfoById(this, cardId)
                        if (cardInfo.auctionType != CardsUtil.CardType.JOIN_PRICE.type) {
                            isFakeCard = cardInfo.isFake
                            break
                        }
                    }
                    // Seated users with status 0 or 1 count down, except the card's owner when
                    // that card is fake.
                    val lstNeedCountDownUid = ArrayList<Long>()
                    for (i in mRoomDetail!!.posInfo) {
                        if (i.userInfo != null) {
                            val putCardInfo = GameData.mDataPutCardInfo
                            val isPutCardUser = putCardInfo != null && putCardInfo.userId == i.userInfo!!.user_id
                            // 出了假卡的出牌者不参与倒计时
                            if (isPutCardUser && isFakeCard || i.userInfo == null) {
                                continue
                            }
                            if (i.userInfo!!.status != 0 && i.userInfo!!.status != 1) {
                                continue
                            }
                            lstNeedCountDownUid.add(i.userInfo!!.user_id)
                        }
                    }
                    mRoomViewRender.renderHeadCountDown(this, true, lstNeedCountDownUid, model.duration)
                    // When a set-price dialog is already showing, the handler returns here, before
                    // the step reminder and before a new dialog is built.
                    if (setPriceDialog?.isShow == true) return
                    mRoomViewRender.renderStepRemind(this, 0, 0)
                    // The dialog is built before the checks below, so setPriceDialog is replaced
                    // even when the dialog is never shown. Its click callback re-renders the
                    // reminder with -2 for a dark bid and -1 otherwise.
                    setPriceDialog = GuideSetPriceDialogView(
                        this,
                        mRoomViewRender.mGameView.rootDialog,
                        mRoomId.toLong(),
                        false,
                        GameData.mDataPutCardInfo!!.brands,
                        false,
                        model.curPrice,
                        lifecycleScope,
                        clickCallBackReminds = { price, dark ->
                            mRoomViewRender.renderStepRemind(this@GuideGameActivity, 0, if (dark) -2 else -1, price)
                        }
                    )
                    // The owner of a fake card is never offered a bid in this round.
                    if (GameData.mDataPutCardInfo?.userId == UserUtil.mUserInfo?.user_id && isFakeCard) return
                    LogUtils.log("出价信息", model.shootUserPrice)
                    // With no bid list at all, the dialog opens without looking for the user's own
                    // entry.
                    if (model.shootUserPrice == null) {
                        setPriceDialog?.showDialog()
                        return
                    }
                    // If the list has no entry for the local user, nothing is shown.
                    val selfUserId = model.shootUserPrice.find { checkIsMe(it.userId) }
                        ?: return
                    // A price of -1 opens the dialog. Any other value is shown in the reminder as
                    // the user's existing bid, along with the reconnect flag.
                    if (selfUserId.price == -1) {
                        setPriceDialog?.showDialog()
                    } else mRoomViewRender.renderStepRemind(this, UserUtil.mUserInfo?.user_id ?: 0L, 0, selfUserId.price, false, model.isReconnected)
                }
            }
        } catch (e: Exception) {
            // Any exception from the branches ends the handler with its text shown as a toast
            // instead of escaping to the caller.
            ToastUtils.show(e.toString())
        }
    }
}
