/*
 * Re-renders the buttons, then 1000 ms later replays GuideUtil.mPlayCard as the guide user's move
 * with seq 26, sets the guide round to 2 and calls showGuideThirdUpCard.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class UnionPriceOkAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mRoomViewRender.renderBtn()
        activity.mHandler.postDelayed({ priceOkStep(activity) }, 1000L)
    }

    private fun priceOkStep(activity: GuideGameActivity) {
        activity.onUserPlayerCard(GuideUtil.mPlayCard?.apply {
            seq = 26
            userId = activity.mGuideUserId
        })
        activity.mGuideType?.round = 2
        activity.mUnionUtil?.showGuideThirdUpCard()
    }
}
