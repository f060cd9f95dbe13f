package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import com.belvetra.sfb.util.guide.PublicUtil

// Activity that drives the guide game: it scripts the green-card, pass, offer and
// play-card steps and the tips shown between them.
class GuideGameActivity : BaseActivity() {

    /**
     * Renderer held for the whole activity; the finishing steps call it directly to hide the ready
     * state or clear the table.
     */
    private var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()

    /**
     * Player id that the got-brand step credits with +15 funds.
     */
    private var mGuideUserId = 10150555L

    /**
     * Nullable helper; if it is null, outLowerStarCardOfferPrice passes a null model to
     * onGmSothebysOfferPrice.
     */
    private var mPublicUtil: PublicUtil? = null

    /**
     * Mutates the passed model in place rather than copying it: seq becomes 5, the entry whose
     * userId matches mUserMap[3] gets price 10, and curPrice becomes 10. If the model is null,
     * every safe call is skipped and null is still dispatched. If no entry matches, only curPrice,
     * seq and shootType change.
     */
    private fun outGreenCardOfferTen(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        model?.seq = 5
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[3] }
        if (user != null) {
            user.price = 10
        }
        model?.curPrice = 10
        model?.shootType = 3
        activity.onGmSothebysOfferPrice(model)
    }

    /**
     * Reuses the shared GuideUtil.mOfferPriceRet instance, so outPriceFreeOfferPriceRet later
     * overwrites these fields. Kotlin skips the right-hand side of a safe-call assignment when the
     * receiver is null, so mUserMap[2]!! is only evaluated, and can only throw, when
     * mOfferPriceRet exists.
     */
    private fun outGreenCardOfferRetFifteen(activity: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        offerPriceRet?.userId = GuideUtil.mUserMap[2]!!.toInt()
        offerPriceRet?.price = 15
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }

    /**
     * Next bid after outGreenCardOfferTen on the same model: user 2 raises from 10 to 15 at seq 6.
     * The got-brand step later charges this 15.
     */
    private fun outGreenCardOfferFifteen(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        model?.seq = 6
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[2] }
        if (user != null) {
            user.price = 15
        }
        model?.curPrice = 15
        model?.shootType = 3
        activity.onGmSothebysOfferPrice(model)
    }

    /**
     * The pass steps run seq 7, 8, 9, 10 and 11 for users 1, 3, 2, 5 and 6. Each step overwrites
     * the single shared mPass. Each step also marks giveUp on the model entry, so the offer list
     * carried by the got-brand step records who gave up.
     */
    private fun outGreenCardPassUser1(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 7
        pass?.userId = GuideUtil.mUserMap[1]!!.toInt()
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[1] }
        if (user != null) {
            user.giveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser3(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 8
        pass?.userId = GuideUtil.mUserMap[3]!!.toInt()
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[3] }
        if (user != null) {
            user.giveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser2(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 9
        pass?.userId = GuideUtil.mUserMap[2]!!.toInt()
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[2] }
        if (user != null) {
            user.giveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser5(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 10
        pass?.userId = GuideUtil.mUserMap[5]!!.toInt()
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[5] }
        if (user != null) {
            user.giveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    private fun outGreenCardPassUser6(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        val pass = GuideUtil.mPass
        pass?.seq = 11
        pass?.userId = GuideUtil.mUserMap[6]!!.toInt()
        val user = model?.shootUserPrice?.find { it.userId == GuideUtil.mUserMap[6] }
        if (user != null) {
            user.giveUp = true
        }
        activity.onCmdGmSothebysPass(pass)
    }

    /**
     * Seq 12 awards the card to user 2. The funds change is balanced: mGuideUserId gets +15 and
     * user 2 gets -15, matching the 15 bid at seq 6. When the model is null, userOfferPrices keeps
     * whatever the shared mGotCard already held.
     */
    private fun outGreenCardGotBrand(activity: GuideGameActivity, card: String, model: GmSothebysOfferPriceModel?) {
        val gotCard = GuideUtil.mGotCard
        gotCard?.seq = 12
        gotCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
        gotCard?.chgFunds = mutableListOf(
                GotBrandFounds(activity.mGuideUserId, 15),
                GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), -15)
        )
        gotCard?.brands = mutableListOf(card)
        if (model != null) {
            gotCard?.userOfferPrices = model.shootUserPrice
        }
        activity.onCmdGmSothebysGotBrand(gotCard)
    }

    private fun outGreenCardPlayCard(activity: GuideGameActivity) {
        val playCard = GuideUtil.mPlayCard
        // The assignments run even though the card play is fixed for user 2 at seq 13, because
        // this shared instance may hold values from an earlier step.
        playCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
        playCard?.seq = 13
        activity.onUserPlayerCard(playCard)
    }

    private fun outGreenCardPlayCardsRet(activity: GuideGameActivity) {
        val playCardRet = GuideUtil.mPlayCardRet
        playCardRet?.userId = GuideUtil.mUserMap[2]!!.toLong()
        playCardRet?.seq = 14
        // The returned brand list is always this single fixed entry, unlike the finish variant,
        // which uses its card argument.
        playCardRet?.brands = mutableListOf("3222")
        activity.onGmSothebysPlayCardsRet(playCardRet)
    }

    private fun outGreenCardOfferPrice(activity: GuideGameActivity) {
        val offerPrice = GuideUtil.mOfferPrice
        offerPrice?.userId = GuideUtil.mUserMap[3]!!.toLong()
        offerPrice?.seq = 15
        // shootType 2 here, whereas the earlier offer steps use 3.
        offerPrice?.shootType = 2
        activity.onGmSothebysOfferPrice(offerPrice)
    }

    private fun outGreenCardShowTips(activity: GuideGameActivity) {
        // The tip is anchored to tvCardCardDownRemindText. The next guide step runs only through
        // the callback, not after this call returns.
        GuideUtil.showGuide(activity.mBinding.tvCardCardDownRemindText, activity, GuideTipsComponent(
                0,
                "正常情况下，购买了什么颜色卡牌，则会优先打出该颜色卡牌。",
                0, 0, 5, 32
        ), true, callback = outGreenCardTipsCallback(activity))
    }

    // Continues the guide once the tip has been dismissed.
    private fun outGreenCardTipsCallback(activity: GuideGameActivity): () -> Unit {
        // The lambda captures the activity, so handleGreenOutGuide2 runs on that instance whenever
        // showGuide invokes it.
        return { activity.handleGreenOutGuide2() }
    }

    private fun outGreenCardFinishPlayCardsRet(card: String, activity: GuideGameActivity) {
        val playCardRet = GuideUtil.mPlayCardRet
        playCardRet?.brands = mutableListOf(card)
        playCardRet?.userId = GuideUtil.mUserMap[1]!!.toLong()
        // Seq 5 belongs to this finishing script and is independent of the seq 5 used by
        // outGreenCardOfferTen.
        playCardRet?.seq = 5
        activity.onGmSothebysPlayCardsRet(playCardRet)
        // The ready state is hidden only after the play result has been dispatched.
        activity.mRoomViewRender.renderHiddenReady()
    }

    private fun outGreenCardFinishShowTips(activity: GuideGameActivity) {
        GuideUtil.showGuide(activity.mBinding.tvCardCardDownRemindText, activity, GuideTipsComponent(
                0,
                "Tips: 结束回合的卡牌不会计算价值，别选用高星卡牌结束回合哦，若自己手中高星红色卡牌偏多，也可以结算红色，保证后续手牌收益最大化～",
                0, 0, 5, 32
        ), true, callback = outGreenCardFinishTipsCallback(activity))
    }

    // Continues the guide once the tip has been dismissed.
    private fun outGreenCardFinishTipsCallback(activity: GuideGameActivity): () -> Unit {
        // Ends the skill-1 flow through handleSkill1End instead of another guide step.
        return { activity.handleSkill1End() }
    }

    private fun outLowerStarCardOfferPrice(activity: GuideGameActivity) {
        // Unlike the other steps, the model is requested fresh from mPublicUtil instead of taken
        // from GuideUtil's shared instances.
        val model = activity.mPublicUtil?.offerPrice()
        model?.seq = 4
        model?.userId = GuideUtil.mUserMap[2]!!.toLong()
        // Sets the offer duration to 0 before the model is dispatched as seq 4.
        model?.duration = 0
        activity.onGmSothebysOfferPrice(model)
    }

    private fun outLowerStarCardFinish(activity: GuideGameActivity) {
        // Order matters here: the table is cleared and the room state reset before the completion
        // dialog appears.
        activity.mRoomViewRender.renderClearTableInfo(0)
        activity.restRoomState()
        activity.showCongratulationDialog("恭喜您，完成进阶技巧1的学习！")
    }

    private fun outPriceFreeOfferPrice(model: GmSothebysOfferPriceModel?, activity: GuideGameActivity) {
        // Only seq changes; every other field of the caller's model is dispatched unchanged.
        model?.seq = 5
        activity.onGmSothebysOfferPrice(model)
    }

    private fun outPriceFreeOfferPriceRet(activity: GuideGameActivity) {
        val offerPriceRet = GuideUtil.mOfferPriceRet
        // User 3 answers with price 6 and shootType 3, again on the shared mOfferPriceRet.
        offerPriceRet?.userId = GuideUtil.mUserMap[3]!!.toInt()
        offerPriceRet?.price = 6
        offerPriceRet?.shootType = 3
        activity.onGmSothebysOfferPriceRet(offerPriceRet)
    }
}
