package com.belvetra.sfb.activity.guide

/**
 * Raises the guide card of round 1, step 4 and marks the step on the put-card button.
 */
internal class Round1FourUpCardStep(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        // Tag 41 on the put-card button is what its click posts as Round1MePutCardEvent, which
        // runs round 1, step 4 (as tags 11, 21 and 31 do for the earlier steps).
        activity.mGameViewEvent.guideUpCard(activity.applicationContext, activity.mBinding, 1)
        activity.mBinding.btnPutCard.tag = 41
    }
}
