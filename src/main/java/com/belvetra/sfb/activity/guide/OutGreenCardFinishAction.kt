/*
 * After a 500 ms delay on the activity's handler, sends the settle model stored in
 * GuideUtil.mOutPriceSettle to onGmSothebysSettle with its seq set to 6.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class OutGreenCardFinishAction(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            val outPriceSettle = GuideUtil.mOutPriceSettle
            // If no model is stored, the seq assignment is skipped and null is passed on.
            outPriceSettle?.seq = 6
            activity.onGmSothebysSettle(outPriceSettle, false)
        }, 500)
    }
}
