/*
 * Runs when the player gives up on an overvalued public offer. It removes setPriceDialog and fills
 * the shared mGotCard so that the user under key 2 of mUserMap gets the card and pays 15 to the
 * guided user. It then dispatches the card and calls showOnceGuideDeal 4000 ms later.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.util.guide.GuideUtil

class PublicOverValueGiveUpAction(
    val activity: GuideGameActivity,
    private val offerPrice: GmSothebysOfferPriceModel?) :  () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.removeSelf()
        GuideUtil.mGotCard?.apply {
            seq=12
            userId= GuideUtil.mUserMap[2]!!.toLong()
            // The -15 and +15 cancel out, so total funds stay the same. The !! throws if key 2 is
            // missing.
            chgFunds= mutableListOf(GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(),-15),
                GotBrandFounds(activity.mGuideUserId,15))
            brands= mutableListOf("5311")
        }
        // With a null offerPrice, mGotCard keeps whatever userOfferPrices an earlier step left in
        // it.
        offerPrice?.let { price ->
            GuideUtil.mGotCard?.apply {
                userOfferPrices=price.shootUserPrice
            }
        }
        activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)

        activity.mHandler.postDelayed({
            activity.showOnceGuideDeal()
        },4000)
    }
}
