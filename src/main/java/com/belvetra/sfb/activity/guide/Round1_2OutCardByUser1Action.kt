/*
 * Calls guideUpCard with 1 on the activity's binding, then sets the put-card button's tag to 21.
 */
package com.belvetra.sfb.activity.guide

class Round1_2OutCardByUser1Action(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mGameViewEvent.guideUpCard(
            activity.applicationContext,
            activity.mBinding,
            1
        )
        activity.mBinding.btnPutCard.tag = 21
    }
}
