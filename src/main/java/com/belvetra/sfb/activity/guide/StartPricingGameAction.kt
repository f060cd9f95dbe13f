/*
 * Starts the pricing game, and does nothing when mPricingUtil is null.
 */
package com.belvetra.sfb.activity.guide

class StartPricingGameAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mPricingUtil?.startPricingGame()
    }

}
