/*
 * Scripts the guide's second union-auction turn by posting timed fake game events to the
 * activity's handler, all scheduled at once from invoke, with each delay measured from that call.
 * The steps reuse the shared mutable messages held in GuideUtil, so each step overwrites fields
 * such as seq and userId just before handing the same object to an activity callback. User 2 plays
 * card 4521, and users 3 to 6 then join it in turn with passes between. User 6's play returns
 * 4111, and user 1 makes an offer before the turn closes.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class UnionSecondTurnAction(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        // Only seq and userId are set here, so isJoin and the joint fields keep whatever the
        // shared object last held.
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.apply {
                seq = 15
            }
            // The !! throws inside the posted callback, not in invoke, if mUserMap has no entry
            // for that seat.
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 1000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCardRet?.seq = 16
            GuideUtil.mPlayCardRet?.userId = GuideUtil.mUserMap[2]!!.toLong()
            GuideUtil.mPlayCardRet?.brands = mutableListOf("4521")
            activity.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        }, 2000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 17
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[3]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "4521"
            // jointUserId links this join to user 2, who played card 4521 at the 2000 ms step; the
            // Long is turned back into its decimal string.
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[2]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 4000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 18
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[3]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 5000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 19
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[4]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "4521"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[2]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 7000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 20
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[4]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 8000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 21
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[5]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "4521"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[2]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 10000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 22
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[5]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 11000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 22
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[6]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "4521"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[2]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 13000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCardRet?.seq = 23
            GuideUtil.mPlayCardRet?.userId = GuideUtil.mUserMap[6]!!.toLong()
            GuideUtil.mPlayCardRet?.brands = mutableListOf("4111")
            activity.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
        }, 14000)
        activity.mHandler.postDelayed({
            GuideUtil.mOfferPrice?.seq = 24
            GuideUtil.mOfferPrice?.userId = GuideUtil.mUserMap[1]!!.toLong()
            GuideUtil.mOfferPrice?.curPrice = 35
            GuideUtil.mOfferPrice?.shootType = 1
            activity.onGmSothebysOfferPrice(GuideUtil.mOfferPrice)
        }, 16000)
        // This runs at 1500 + 15000 = 16500 ms, half a second after the offer at 16000. In
        // background guide mode only the flag in GuideUtil is set, and unionPriceOk is not called.
        activity.mHandler.postDelayed({
            if (!activity.isBackgroundGuide) {
                activity.unionPriceOk()
            } else {
                GuideUtil.isUnionPriceOk = true
            }
        }, 1500 + 15000)
    }
}
