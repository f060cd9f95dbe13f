/*
 * Scripted guide steps feed preset auction events into the activity's normal event handlers, so
 * the guide replays a fixed sequence of bids, passes and card plays. Each step takes one of the
 * shared models held in GuideUtil (offer result, pass, play-card or play-card result). It
 * overwrites that model's seq and user fields, plus price or card fields where needed, and passes
 * the model to the matching handler. These models are single shared instances, so each step
 * overwrites what the step before it wrote, and steps must run in seq order. Players are looked up
 * in GuideUtil.mUserMap under keys 1 to 6.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.view.guide.GuideSetPriceDialogView

// Private handlers for the guide flow's scripted steps: each one updates the offer, pass, or
// play-card models held by GuideUtil, forwards them to the activity, and in some cases shows a
// guide tip.
//
// Members used here and declared elsewhere in the class:
// fun auctionShowOfferPriceDialog(i: Int, type: GuideType, z: Boolean)  (type and z have defaults)
// val mBinding: ActivityGuideGameBinding
// fun onCmdGmSothebysPass(model: CmdGmSothebysPassModel?)
// fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?)
// fun onGmSothebysOfferPriceRet(model: GmSothebysOfferPriceRetModel?)
// fun onGmSothebysPlayCardsRet(model: GmSothebysPlayCardsRetModel?)
// fun onUserPlayerCard(model: GameRoomPlayCardModel?)
class GuideGameActivity : BaseActivity() {

    /**
     * When true, unionOverValue32 shows no tip and sets GuideUtil.unionGiveUp directly.
     */
    var isBackgroundGuide: Boolean = false
    /**
     * Must be non-null when unionOverValue32 shows its tip, because giveUpView() on it is forced
     * with !!.
     */
    private var setPriceDialog: GuideSetPriceDialogView? = null

    private fun unionSecondTurnRemind() {
        // Anchors a tip to tvCardCardDownRemindText and passes UnionSecondTurn1Callback, whose
        // callback changes no state.
        GuideUtil.showGuide(mBinding.tvCardCardDownRemindText, this, GuideTipsComponent(
            0,
            "第二种：由其他用户参与，一起拍卖2张同色牌",
            60,
            0,
            5,
            32
        ), true, callback = UnionSecondTurn1Callback(this))
    }

    // Sets the scripted price on the bid that belongs to the given guide user.
    private fun unionOverValueOffer5(model: GmSothebysOfferPriceModel?) {
        model?.seq = 5
        // If no bid matches the user under key 4, the list is left as it is and the model is still
        // forwarded. A matching bid gets price 21, and the model carries seq 5.
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[4] }?.price = 21
        onGmSothebysOfferPrice(model)
    }

    private fun unionOverValue6() {
        // Pairs with unionOverValueOffer6. Both record price 34 for the user under key 5: this one
        // on the offer result and that one on the user's bid.
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 34
        // The map entry must exist and be a Number, or this throws. It is narrowed through Long to
        // the Int field, so a value outside the Int range would wrap.
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[5]!! as Number).toLong().toInt()
        onGmSothebysOfferPriceRet(mOfferPriceRet)

    }

    private fun unionOverValueOffer6(model: GmSothebysOfferPriceModel?) {
        model?.seq = 6
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[5] }?.price = 34
        onGmSothebysOfferPrice(model)
    }

    /**
     * Same shape as unionOverValue6, with price 35 for the user under key 3, matching
     * unionOverValueOffer7.
     */
    private fun unionOverValue7() {
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 35
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[3]!! as Number).toLong().toInt()
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun unionOverValueOffer7(model: GmSothebysOfferPriceModel?) {
        model?.seq = 7
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[3] }?.price = 35
        onGmSothebysOfferPrice(model)
    }

    /**
     * Price 39 for the user under key 4, matching unionOverValueOffer8.
     */
    private fun unionOverValue8() {
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 39
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[4]!! as Number).toLong().toInt()
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun unionOverValueOffer8(model: GmSothebysOfferPriceModel?) {
        model?.seq = 8
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[4] }?.price = 39
        onGmSothebysOfferPrice(model)
    }

    /**
     * Price 42 for the user under key 6, matching unionOverValueOffer9. The bids rise 34, 35, 39,
     * 42 across steps 6 to 9.
     */
    private fun unionOverValue9() {
        val mOfferPriceRet = GuideUtil.mOfferPriceRet
        mOfferPriceRet?.shootType = 3
        mOfferPriceRet?.price = 42
        mOfferPriceRet?.userId =
            (GuideUtil.mUserMap[6]!! as Number).toLong().toInt()
        onGmSothebysOfferPriceRet(mOfferPriceRet)
    }

    private fun unionOverValueOffer9(model: GmSothebysOfferPriceModel?) {
        model?.seq = 9
        model?.shootUserPrice?.firstOrNull { it.userId == GuideUtil.mUserMap[6] }?.price = 42
        onGmSothebysOfferPrice(model)
    }

    private fun unionOverValue10() {
        // Steps 10 to 13 reuse the one mPass object and rewrite only seq and userId, so the users
        // under keys 2, 3, 4 and 5 pass in that order.
        val mPass = GuideUtil.mPass
        mPass?.seq = 10
        mPass?.userId =
            (GuideUtil.mUserMap[2]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValue11() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 11
        mPass?.userId =
            (GuideUtil.mUserMap[3]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValue12() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 12
        mPass?.userId =
            (GuideUtil.mUserMap[4]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValue13() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 13
        mPass?.userId =
            (GuideUtil.mUserMap[5]!! as Number).toLong().toInt()

        onCmdGmSothebysPass(mPass)
    }

    private fun unionOverValue31() {
        // Passes 0 as the first argument and leaves the dialog type and flag at their defaults.
        auctionShowOfferPriceDialog(0)
    }

    private fun unionOverValue32() {
        if (!isBackgroundGuide) {
            GuideUtil.showGuide(
                setPriceDialog?.giveUpView()!!, this, GuideTipsComponent(
                    1,
                    "尽量避免购买自己出售的卡牌，将牌卖给他吧",
                    0,
                    0,
                    2,
                    16
                ), false, nextCallback = UnionOverValueStep19Callback(this)
            )
        } else {
            // Sets the same flag that UnionOverValueStep19Callback sets, so the background path
            // skips the tip.
            GuideUtil.unionGiveUp = true
        }
    }

    private fun unionThirdTurn27() {
        // Opens the third turn: the user under key 1 plays the card keyed "5531", and steps 28 to
        // 34 then join it.
        val mPlayCardRet = GuideUtil.mPlayCardRet
        mPlayCardRet?.seq = 27
        // Play-card models take a Long userId, while pass and offer-result models take an Int.
        mPlayCardRet?.userId = (GuideUtil.mUserMap[1]!! as Number).toLong()
        mPlayCardRet?.brands = mutableListOf("5531")
        onGmSothebysPlayCardsRet(mPlayCardRet)
    }

    private fun unionThirdTurn28() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 28
        mPlayCard?.userId = (GuideUtil.mUserMap[2]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        // jointUserId holds the key-1 user's id as a string and names whose card is being joined.
        // It must agree with the userId set in step 27.
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurn29() {
        // Each join is followed by a pass from the same user. Even seq numbers 28 to 34 are joins
        // and odd seq numbers 29 to 35 are passes, for keys 2 to 5.
        val mPass = GuideUtil.mPass
        mPass?.seq = 29
        mPass?.userId = (GuideUtil.mUserMap[2]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurn30() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 30
        mPlayCard?.userId = (GuideUtil.mUserMap[3]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurn31() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 31
        mPass?.userId = (GuideUtil.mUserMap[3]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurn32() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 32
        mPlayCard?.userId = (GuideUtil.mUserMap[4]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurn33() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 33
        mPass?.userId = (GuideUtil.mUserMap[4]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    private fun unionThirdTurn34() {
        val mPlayCard = GuideUtil.mPlayCard
        mPlayCard?.seq = 34
        mPlayCard?.userId = (GuideUtil.mUserMap[5]!! as Number).toLong()
        mPlayCard?.isJoin = true
        mPlayCard?.jointBrandKey = "5531"
        mPlayCard?.jointUserId = (GuideUtil.mUserMap[1]!! as Number).toLong().toString()
        onUserPlayerCard(mPlayCard)
    }

    private fun unionThirdTurn35() {
        val mPass = GuideUtil.mPass
        mPass?.seq = 35
        mPass?.userId = (GuideUtil.mUserMap[5]!! as Number).toLong().toInt()
        onCmdGmSothebysPass(mPass)
    }

    /**
     * Passed as nextCallback for the step-32 tip. Its callback sets GuideUtil.unionGiveUp, the
     * same flag the background branch sets directly.
     */
    private class UnionOverValueStep19Callback(private val activity: GuideGameActivity) : GuideHelper.Callback {
        override fun callback() {
            GuideUtil.unionGiveUp = true
        }
    }

    /**
     * Its callback leaves all state unchanged.
     */
    private class UnionSecondTurn1Callback(private val activity: GuideGameActivity) : GuideHelper.Callback {
        override fun callback() {
        }
    }
}
