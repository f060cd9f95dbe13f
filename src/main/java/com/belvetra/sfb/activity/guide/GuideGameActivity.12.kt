/*
 * Runs a scripted tutorial round of the auction card game. Each step fills in one of the shared
 * template models held by GuideUtil (mPlayCard, mPlayCardRet, mPass, mOfferPriceRet) and passes it
 * to the activity's own game-event handlers, taking player ids from GuideUtil.mUserMap by seat
 * index. Bid steps all change one shared offerPriceSecond model, raising seq from 13 to 19, so
 * they must run in order. Tip steps call GuideUtil.showGuide with an action lambda that leads into
 * the next tip.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

class GuideGameActivity : BaseActivity() {

    /**
     * When true, step 319 only sets GuideUtil.publicFirstOutPrice and shows no overlay.
     */
    internal var isBackgroundGuide = false
    private var mGameSep = 0
    /**
     * Must be assigned before round1OutCardByUser2 runs, or the lateinit access throws.
     */
    internal lateinit var mHandler: Handler
    /**
     * Shared bid state for steps 304 to 317. Each step uses safe calls, so if this is null the
     * changes are skipped but the handler is still called, with null.
     */
    private var offerPriceSecond: GmSothebysOfferPriceModel? = null
    private var setPriceDialog: GuideSetPriceDialogView? = null

    /**
     * Builds the closure handed to showGuide as its action. When invoked, it shows the left tips
     * produced by putCardAction2.
     */
    private fun putCardAction(activity: GuideGameActivity): () -> Unit {
        return {
            activity.showLeftTips(activity.putCardAction2())
        }
    }

    private fun putThirdCardAction(activity: GuideGameActivity): () -> Unit {
        return {
            activity.showLeftTips(activity.putThirdCardAction2())
        }
    }

    /**
         * 竞价公共部分
         */
    private fun publicSecondTurnLambda302(activity: GuideGameActivity) {
        // apply changes the shared GuideUtil.mPlayCard in place rather than a copy. The !! throws
        // if seat 2 has no entry.
        val cardModel = GuideUtil.mPlayCard?.apply {
            userId = GuideUtil.mUserMap[2]!!
            seq = 13
        }
        onUserPlayerCard(cardModel)
    }

    private fun publicSecondTurnLambda303(activity: GuideGameActivity) {
        // Replaces brands with a one-element list and sets the seat-2 player before the result is
        // delivered.
        val cardRetModel = GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("132")
            userId = GuideUtil.mUserMap[2]!!
        }
        onGmSothebysPlayCardsRet(cardRetModel)
    }

    private fun publicSecondTurnLambda304(activity: GuideGameActivity) {
        // Resends the shared bid model with the next seq, 14, after the card result.
        offerPriceSecond?.seq = 14
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnLambda306(activity: GuideGameActivity) {
        val passModel = GuideUtil.mPass?.apply {
            seq = 15
            userId = 10150585
        }
        // Only the first bidder matching this seat gives up
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[5]
        }?.giveUp = true
        onCmdGmSothebysPass(passModel)
    }

    private fun publicSecondTurnLambda308(activity: GuideGameActivity) {
        val passModel = GuideUtil.mPass?.apply {
            seq = 16
            userId = 10148028
        }
        // In this step the pass handler runs before the seat-6 bidder is flagged giveUp, so it
        // sees the model with the flag not yet set.
        onCmdGmSothebysPass(passModel)
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[6]
        }?.giveUp = true
    }

    private fun publicSecondTurnLambda309(activity: GuideGameActivity) {
        val priceRetModel = GuideUtil.mOfferPriceRet?.apply {
            // mUserMap values are cast to Long and narrowed to Int for this model's userId. The
            // cast throws if the seat is missing.
            userId = (GuideUtil.mUserMap[4] as Long).toInt()
            price = 5
            shootType = 3
        }
        onGmSothebysOfferPriceRet(priceRetModel)
    }

    private fun publicSecondTurnLambda311(activity: GuideGameActivity) {
        // Records seat 4's bid of 5 in the shared model, then resends it with curPrice 5 and seq
        // 17. Seats 4 and 3 then alternate at 5, 6 and 7 with seq 17, 18 and 19.
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[4]
        }?.price = 5
        offerPriceSecond?.run {
            seq = 17
            curPrice = 5
            shootType = 3
        }
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnLambda312(activity: GuideGameActivity) {
        val priceRetModel = GuideUtil.mOfferPriceRet?.apply {
            userId = (GuideUtil.mUserMap[3] as Long).toInt()
            price = 6
            shootType = 3
        }
        onGmSothebysOfferPriceRet(priceRetModel)
    }

    private fun publicSecondTurnLambda314(activity: GuideGameActivity) {
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[3]
        }?.price = 6
        offerPriceSecond?.run {
            seq = 18
            curPrice = 6
            shootType = 3
        }
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnLambda315(activity: GuideGameActivity) {
        val priceRetModel = GuideUtil.mOfferPriceRet?.apply {
            userId = (GuideUtil.mUserMap[4] as Long).toInt()
            price = 7
            shootType = 3
        }
        onGmSothebysOfferPriceRet(priceRetModel)
    }

    private fun publicSecondTurnLambda317(activity: GuideGameActivity) {
        offerPriceSecond?.shootUserPrice?.firstOrNull {
            it.userId == GuideUtil.mUserMap[4]
        }?.price = 7
        offerPriceSecond?.run {
            seq = 19
            curPrice = 7
            shootType = 3
        }
        onGmSothebysOfferPrice(offerPriceSecond)
    }

    private fun publicSecondTurnLambda318(activity: GuideGameActivity) {
        // Opens the offer-price dialog with argument 0 after the bidding at 7.
        auctionShowOfferPriceDialog(0)
    }

    private fun publicSecondTurnLambda319(activity: GuideGameActivity) {
        if (isBackgroundGuide) {
            GuideUtil.publicFirstOutPrice = true
        } else {
            // Both setPriceDialog and its parentView must be non-null here, or the !! throws.
            GuideUtil.showGuide(setPriceDialog?.parentView!!, activity,
                GuideTipsComponent(1, "这里是我参与竞价的出价金额", 100, 0, 2, 16),
                isSway = true,
                action = publicSecondTurnTipAction(activity)
            )
        }
    }

    internal fun round1OutCardByUser2() {
        // Schedules three delayed steps. Each delay counts from this call, not from the step
        // before it: the card is played at 500 ms, the result with seq 6 arrives at 1500 ms, and
        // the tip appears at 1800 ms.
        mGameSep = 4
        mHandler.postDelayed({
            val cardModel = GuideUtil.mPlayCard?.apply {
                seq = 5
                userId = GuideUtil.mUserMap[2]!!
            }
            onUserPlayerCard(cardModel)
        }, 500)
        mHandler.postDelayed({
            val cardRetModel = GuideUtil.mPlayCardRet?.apply {
                userId = GuideUtil.mUserMap[2]!!
                seq = 6
                brands = mutableListOf("1211")
            }
            onGmSothebysPlayCardsRet(cardRetModel)
        }, 1500)

        mHandler.postDelayed({ showLeftTips(round1OutCardByUser2Tip(this)) }, 1800)
    }

    /**
     * Delivers a card result with seq 1 and no userId set, so whatever userId the template already
     * holds is kept.
     */
    private fun putCardLambda217(activity: GuideGameActivity) {
        val cardRetModel = GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("2331")
            seq = 1
        }
        onGmSothebysPlayCardsRet(cardRetModel)
    }

    private fun putCardLambda218(activity: GuideGameActivity) {
        val tip = GuideTipsComponent(1, "游戏过程就是通过不同的拍卖方式+策略技巧使得自己购买的卡牌价值变高，卡牌星级越高，" +
                "价值越高。", 15, 118, 2, 16, 3,
            GuideTipsComponent.FINGER_ORIENTATiON.LEFT,
            GuideTipsComponent.FINGER_ORIENTATiON.LEFT)
        // Shows the card-value tip anchored on mBinding.C. Its action leads on to putCardAction's
        // left tips.
        GuideUtil.showGuide(mBinding.C, activity, tip, isSway = true, action = putCardAction(activity))
    }

    /**
     * Same steps as putCardLambda217 with different brands. It also reuses seq 1.
     */
    private fun putThirdCardLambda219(activity: GuideGameActivity) {
        val cardRetModel = GuideUtil.mPlayCardRet?.apply {
            brands = mutableListOf("3251")
            seq = 1
        }
        onGmSothebysPlayCardsRet(cardRetModel)
    }

    private fun putThirdCardLambda220(activity: GuideGameActivity) {
        val tip = GuideTipsComponent(1, "当前回合该颜色卡牌的累计价值及出现数量。", -10, 0, 4, 16,
            direction = GuideTipsComponent.FINGER_ORIENTATiON.UP, arrowDirection = GuideTipsComponent.FINGER_ORIENTATiON.UP,
            fingerType = 1)
        // Shows the colour-total tip anchored on mBinding.q0, with the finger and arrow pointing
        // up. Its action leads to putThirdCardAction.
        GuideUtil.showGuide(mBinding.q0, activity, tip, isSway = true, action = putThirdCardAction(activity))
    }

}
