/*
 * Plays back a fixed, scripted auction round for the guide after the player has put up a card. It
 * schedules timed callbacks on the activity's handler, and each one feeds a fake message into the
 * same activity handlers that process real auction events. A bid takes two steps: an offer-price
 * result for one bidder, then, one second later, an updated offer-price prompt that carries the
 * new current price. A pass works the same way, with a pass message followed by a prompt that
 * marks that bidder as given up. Every step changes one shared model and the shared GuideUtil
 * objects in place, so the steps only make sense in the order of the timeline.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 自动放品牌卡动作
 * 用户1放卡后：2、4、3 依次出价，4 弃拍，2 出价 280，3 5 6 1 弃拍，2 拍得
 */
class GuideAutoPutCardAction(private val activity: GuideGameActivity) : () -> Unit {

    /**
     * Every runnable is posted during this single call, and each delay counts from now, so the
     * delay values alone decide the playback order, from 200 ms up to 20400 ms.
     */
    override fun invoke() {
        // The model is fetched once and captured by every lambda, so earlier prices and give-up
        // flags are still there in later prompts. If it is null, each prompt receives null.
        val model = activity.mSettlementUtil?.offerPrice()
        activity.mHandler.postDelayed({
            // seq starts at 3 and goes up by one with each message, through 17 on the award. This
            // holds across model, mPass and mGotCard.
            model?.seq = 3
            model?.curPrice = 0
            activity.onGmSothebysOfferPrice(model)
        }, 200)
        activity.mHandler.postDelayed({
            // The !! throws if mUserMap has no entry for that key. Every bid result reuses the
            // single mOfferPriceRet object with shootType 3.
            GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[2]!!
            GuideUtil.mOfferPriceRet?.shootType = 3
            GuideUtil.mOfferPriceRet?.price = 200
            activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
        }, 1200)
        activity.mHandler.postDelayed({
            model?.seq = 4
            // Finds the bidder's entry by userId. If no entry matches, only curPrice changes, so
            // the 200 here becomes the price the next bidder must beat.
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[2] }
            mySelfShoot?.price = 200
            model?.curPrice = 200
            activity.onGmSothebysOfferPrice(model)
        }, 1400)
        activity.mHandler.postDelayed({
            GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[4]!!
            GuideUtil.mOfferPriceRet?.shootType = 3
            GuideUtil.mOfferPriceRet?.price = 250
            activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
        }, 2400)
        activity.mHandler.postDelayed({
            model?.seq = 5
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[4] }
            mySelfShoot?.price = 250
            model?.curPrice = 250
            activity.onGmSothebysOfferPrice(model)
        }, 3400)
        activity.mHandler.postDelayed({
            GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[3]!!
            GuideUtil.mOfferPriceRet?.shootType = 3
            GuideUtil.mOfferPriceRet?.price = 270
            activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
        }, 4400)
        activity.mHandler.postDelayed({
            model?.seq = 6
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[3] }
            mySelfShoot?.price = 270
            model?.curPrice = 270
            activity.onGmSothebysOfferPrice(model)
        }, 5400)
        activity.mHandler.postDelayed({
            // After a pass, the prompt that follows sets isGiveUp on that bidder and keeps
            // curPrice at the last bid, which is 270 here.
            GuideUtil.mPass?.seq = 7
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[4]!!
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 6400)
        activity.mHandler.postDelayed({
            model?.seq = 8
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[4] }
            mySelfShoot?.isGiveUp = true
            model?.curPrice = 270
            activity.onGmSothebysOfferPrice(model)
        }, 7400)
        activity.mHandler.postDelayed({
            GuideUtil.mOfferPriceRet?.userId = GuideUtil.mUserMap[2]!!
            GuideUtil.mOfferPriceRet?.shootType = 3
            GuideUtil.mOfferPriceRet?.price = 280
            activity.onGmSothebysOfferPriceRet(GuideUtil.mOfferPriceRet)
        }, 8400)
        activity.mHandler.postDelayed({
            model?.seq = 9
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[2] }
            mySelfShoot?.price = 280
            model?.curPrice = 280
            activity.onGmSothebysOfferPrice(model)
        }, 9400)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 10
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[3]!!
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 10400)
        activity.mHandler.postDelayed({
            model?.seq = 11
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[3] }
            mySelfShoot?.isGiveUp = true
            model?.curPrice = 280
            activity.onGmSothebysOfferPrice(model)
        }, 11400)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 12
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[5]!!
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 12400)
        activity.mHandler.postDelayed({
            model?.seq = 13
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[5] }
            mySelfShoot?.isGiveUp = true
            model?.curPrice = 280
            activity.onGmSothebysOfferPrice(model)
        }, 13400)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 14
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[6]!!
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 14400)
        activity.mHandler.postDelayed({
            model?.seq = 15
            val mySelfShoot = model?.shootUserPrice?.firstOrNull { item -> item.userId == GuideUtil.mUserMap[6] }
            mySelfShoot?.isGiveUp = true
            model?.curPrice = 280
            activity.onGmSothebysOfferPrice(model)
        }, 15400)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 16
            // No prompt follows the pass of user 1, so the next step goes straight to the award.
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[1]!!
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 16400)
        activity.mHandler.postDelayed({
            GuideUtil.mGotCard?.seq = 17
            GuideUtil.mGotCard?.userId = GuideUtil.mUserMap[2]!!
            GuideUtil.mGotCard?.brands = mutableListOf("2352")
            // The fund changes mirror each other. Winner 2 pays 280 and user 1 receives 280, which
            // matches the final curPrice.
            GuideUtil.mGotCard?.chgFunds = mutableListOf(GotBrandFounds(GuideUtil.mUserMap[2]!!, -280), GotBrandFounds(GuideUtil.mUserMap[1]!!, 280))
            // The !! throws if the model or its shootUserPrice list is null. The winning message
            // carries the whole bid list, including the give-up flags built up by the earlier
            // steps.
            GuideUtil.mGotCard?.userOfferPrices = model?.shootUserPrice!!
            activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        }, 17400)
        activity.mHandler.postDelayed({
            // The dialog opens 3000 ms after the award, while the earlier steps are spaced about
            // 1000 ms apart.
            activity.showCongratulationDialog("恭喜您，以280W的价格出售了一张5星卡牌")
        }, 20400)
    }
}
