package com.belvetra.sfb.activity.guide

/**
 * Raises the guide card of round 1, step 4 and marks the step on the view.
 */
internal class Round1FourUpCardStep(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        // Tag 41 on guideStepView records round 1, step 4 once the card is raised.
        activity.mGameViewEvent.guideUpCard(activity.applicationContext, activity.mBinding, 1)
        activity.mBinding.btnPutCard.tag = 41
    }
}
