/*
 * Closes the one-price dialog, then after 0.2 s fills the shared GuideUtil.mGotCard for user 1 and
 * dispatches it, and after 4.2 s moves on to round1_2OutCardByUser1.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.util.guide.GuideUtil

class Round1OutCardByUser6Action(val activity: GuideGameActivity):()->Unit {
    override fun invoke() {
        //展示得牌，出牌。。。。
        activity.onePriceDialog?.dismiss()
        //得牌动画
        activity.mHandler.postDelayed({
            //获得卡牌
            GuideUtil.apply {
                mGotCard?.apply {
                    this.seq = 8
                    userId = mUserMap[1]!!.toLong()
                    // Funds move as a pair summing to zero: user 1 pays 45 and user 6 receives 45.
                    this.chgFunds = mutableListOf(
                        GotBrandFounds(
                            mUserMap[1]!!.toLong(),
                            -45
                        ),
                        GotBrandFounds(
                            mUserMap[6]!!.toLong(), 45
                        )
                    )
                    brands = mutableListOf("1131")
                }
            }
            // If mGotCard is null, the field updates above are skipped and null is dispatched.
            activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
        }, 200)
        activity.mHandler.postDelayed({
            activity.round1_2OutCardByUser1()
        }, 4200)
    }
}
