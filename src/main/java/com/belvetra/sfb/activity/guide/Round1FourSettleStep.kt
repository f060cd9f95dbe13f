/*
 * After a 200 ms delay, sets seq 7 on the shared round 1 settle event and hands it to the
 * activity's settle handler.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

/**
 * Posts the settlement of round 1.
 */
internal class Round1FourSettleStep(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mHandler.postDelayed({
            GuideUtil.mRound1Settle?.seq = 7
            activity.onGmSothebysSettle(GuideUtil.mRound1Settle, false)
        }, 200)
    }
}
