/*
 * Scripts the end of a pricing round in the guide by posting three steps on the activity's
 * handler, each timed from invoke rather than from the previous step. At 500 ms it fills the
 * shared GuideUtil.mGotCard and passes it to onCmdGmSothebysGotBrand. At 700 ms it passes a status
 * change for the user under key 3 of mUserMap. At 1500 ms it shows a tip on the table card value
 * view, whose click runs PricingThirdEndTipsAction.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class PricingThirdEndTask(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
            activity.mHandler.postDelayed({
                // If mGotCard is null the fields are not set, but onCmdGmSothebysGotBrand is still
                // called with null.
                GuideUtil.mGotCard?.apply {
                    seq=17
                    userId=10150615L
                    brands= mutableListOf("2111")
                    userStatus=2
                    // The -30 change in funds matches the offer of 30 recorded below for the same
                    // user.
                    chgFunds=mutableListOf(GotBrandFounds(10150615L,
                        -30))
                    userOfferPrices= mutableListOf(OfferPriceShootPriceModel(10150615L,
                        false,
                        30
                        ))
                }

                activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
            },500)

            activity. mHandler.postDelayed({
                GuideUtil.mStatus?.apply {
                    // The !! throws if mUserMap has no entry under key 3.
                    userId= GuideUtil.mUserMap.get(3)!!.toLong()
                    userStatus=2
                }
                activity. onGmSothebysStatusChg(GuideUtil.mStatus)
            },700)
            activity. mHandler.postDelayed({
                GuideUtil.showGuide(activity.mBinding.rlTableCardValue, activity,
                    GuideTipsComponent(0, "3号用户财富不足30W，已破产。", -20, 0, 5, 32),
                    true,click = PricingThirdEndTipsAction(activity))
            },1500)
    }

}
