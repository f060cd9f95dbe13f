/*
 * Plays a scripted bidding round. Timed steps on the activity's handler alternate an offer and its
 * result for players 2 to 6, then post one more offer for player 1, and finally point a guide tip
 * at the give-up button. Each step changes the shared GuideUtil.mOfferPrice and mOfferPriceRet
 * objects in place before passing them to the activity. The delays alone set the order of the
 * steps. Tapping the tip awards a card and, four seconds later, shows a congratulation dialog.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class SettlementFinalOutCardAction(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        // Offers fire at 500, 2500 and so on up to 10500 ms, and each result follows one second
        // later. All delays count from invoke, not from the previous step.
        activity.mHandler.postDelayed({
            //玩家1刷新--玩家2回价
            val offerPrice = GuideUtil.mOfferPrice
            // seq runs from 20 to 25 across the offers, and the card award takes 26.
            offerPrice?.seq=20
            // !! throws inside the posted runnable if mUserMap is null or lacks the key.
            offerPrice?.userId= GuideUtil.mUserMap?.get(2)!!.toLong()
            // curPrice repeats the previous result's price: 0 here, then 200, 201, 202, 280 and
            // 281.
            offerPrice?.curPrice=0
            offerPrice?.shootType=2
            activity.onGmSothebysOfferPrice(offerPrice)

        }, 500)
        activity.mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            offerPriceRet?.userId= GuideUtil.mUserMap?.get(2)!!
            offerPriceRet?.price=200
            offerPriceRet?.shootType=2
            activity.onGmSothebysOfferPriceRet(offerPriceRet)
        }, 1500)

        activity.mHandler.postDelayed({
            //玩家2刷新--玩家3回价
            val offerPrice = GuideUtil.mOfferPrice
            offerPrice?.seq=21
            offerPrice?.userId= GuideUtil.mUserMap?.get(3)!!.toLong()
            offerPrice?.curPrice=200
            offerPrice?.shootType=2
            activity.onGmSothebysOfferPrice(offerPrice)

        }, 2500)
        activity.mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            offerPriceRet?.userId= GuideUtil.mUserMap?.get(3)!!
            offerPriceRet?.price=201
            offerPriceRet?.shootType=2
            activity.onGmSothebysOfferPriceRet(offerPriceRet)
        }, 3500)

        activity.mHandler.postDelayed({
            //玩家3刷新--玩家4回价
            val offerPrice = GuideUtil.mOfferPrice
            offerPrice?.seq=22
            offerPrice?.userId= GuideUtil.mUserMap?.get(4)!!.toLong()
            offerPrice?.curPrice=201
            offerPrice?.shootType=2
            activity.onGmSothebysOfferPrice(offerPrice)

        }, 4500)
        activity.mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            offerPriceRet?.userId= GuideUtil.mUserMap?.get(4)!!
            offerPriceRet?.price=202
            offerPriceRet?.shootType=2
            activity.onGmSothebysOfferPriceRet(offerPriceRet)
        }, 5500)

        activity.mHandler.postDelayed({
            //玩家4刷新--玩家5回价
            val offerPrice = GuideUtil.mOfferPrice
            offerPrice?.seq=23
            offerPrice?.userId= GuideUtil.mUserMap?.get(5)!!.toLong()
            offerPrice?.curPrice=202
            offerPrice?.shootType=2
            activity.onGmSothebysOfferPrice(offerPrice)
        }, 6500)
        activity.mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            offerPriceRet?.userId= GuideUtil.mUserMap?.get(5)!!
            offerPriceRet?.price=280
            offerPriceRet?.shootType=2
            activity.onGmSothebysOfferPriceRet(offerPriceRet)
        }, 7500)

        activity.mHandler.postDelayed({
            //玩家5刷新--玩家6回价
            val offerPrice = GuideUtil.mOfferPrice
            offerPrice?.seq=24
            offerPrice?.userId= GuideUtil.mUserMap?.get(6)!!.toLong()
            offerPrice?.curPrice=280
            offerPrice?.shootType=2
            activity.onGmSothebysOfferPrice(offerPrice)
        }, 8500)
        activity.mHandler.postDelayed({
            val offerPriceRet = GuideUtil.mOfferPriceRet
            offerPriceRet?.userId= GuideUtil.mUserMap?.get(6)!!
            offerPriceRet?.price=281
            offerPriceRet?.shootType=2
            activity.onGmSothebysOfferPriceRet(offerPriceRet)
        }, 9500)

        activity.mHandler.postDelayed({
            //玩家6刷新--玩家1回价
            val offerPrice = GuideUtil.mOfferPrice
            offerPrice?.seq=25
            // No result is posted for this offer; the give-up step at 11500 ms follows it.
            offerPrice?.userId= GuideUtil.mUserMap?.get(1)!!.toLong()
            offerPrice?.curPrice=281
            offerPrice?.shootType=2
            activity.onGmSothebysOfferPrice(offerPrice)
        }, 10500)
        activity.mHandler.postDelayed({
            //选择放弃出价
            val giveUpVie = activity.setPriceDialog?.giveUpView()!!
            GuideUtil.showGuide(giveUpVie, activity, GuideTipsComponent(1, "很高价格了， 让给他们吧", 0, 0, 2, 16), false, 0, 0, null,{

                // This runs only once the guide tip's callback fires, so it depends on the user's
                // tap.
                val model = activity.mSettlementUtil?.gotCard()
                model?.seq=26
                activity.onCmdGmSothebysGotBrand(model)

                // The dialog appears 4000 ms after the award, which is at least 15500 ms after
                // invoke.
                activity.mHandler.postDelayed({
                    activity.showCongratulationDialog("恭喜您，本轮卖出一张卡牌后赚了281W！", i = 1)
                },4000)

            },null)
        }, 11500)
    }
}
