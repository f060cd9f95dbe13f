/*
 * Tags btnPutCard with 11, then has mGameViewEvent show the up-card guide with a no-op dismiss
 * callback.
 */
package com.belvetra.sfb.activity.guide

class PopupWindowUpCardAction(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mBinding.btnPutCard.tag = 11
        activity.mGameViewEvent.guideUpCard(
            activity.applicationContext,
            activity.mBinding, 1,
            dismissCall = PopupWindowEmptyAction
        )
    }

}
