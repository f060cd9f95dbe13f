/*
 * Opens user 1's turn in round 1-3: guideUpCard is called with index 0, and the put-card button's
 * tag is set to 31.
 */
package com.belvetra.sfb.activity.guide

class Round13OutCardByUser1Action(
    private val activity: GuideGameActivity
) : () -> Unit {

    override fun invoke() {
        activity.mGameViewEvent.guideUpCard(
            activity.applicationContext,
            activity.mBinding,
            0,
        )
        activity.mBinding.btnPutCard.tag = 31
    }
}
