/*
 * Closes the set-price dialog, then posts two events on the activity's handler: a scripted card
 * win 200 ms after invoke, and the start of user 2's turn in round 1-2 at 4200 ms. The win reuses
 * the shared GuideUtil.mGotCard object.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.util.guide.GuideUtil

// Guide script: closes the price dialog, plays the scripted card win, then moves on to user 2's turn.
class Round1OfferPriceCardAction(
    private val activity: GuideGameActivity,
    private val offerPriceAll: GmSothebysOfferPriceModel?
) : () -> Unit {

    override fun invoke() {
        activity.setPriceDialog?.removeSelf()
        val model = offerPriceAll

        activity.mHandler.postDelayed({
            val cardObj = GuideUtil.mGotCard

            cardObj?.seq = 14
            cardObj?.userId = GuideUtil.mUserMap[2]!!.toLong()
            // The changes net to zero: user 2 pays 55 and user 1 receives 55.
            cardObj?.chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), -55),
                GotBrandFounds(GuideUtil.mUserMap[1]!!.toLong(), 55)
            )

            cardObj?.brands = mutableListOf("1331")
            // If offerPriceAll is null, userOfferPrices keeps whatever an earlier step left on
            // mGotCard.
            model?.let {
                cardObj?.userOfferPrices = it.shootUserPrice
            }
            activity.onCmdGmSothebysGotBrand(cardObj)
        }, 200)

        activity.mHandler.postDelayed({
            activity.round1_2OutCardByUser2()
        }, 4200)
    }
}
