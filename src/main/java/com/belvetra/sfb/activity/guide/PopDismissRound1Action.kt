/*
 * Callback that, like MePutCardRound1Action, forwards to round1OutPriceByMePutCard.
 */
package com.belvetra.sfb.activity.guide

class PopDismissRound1Action(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.round1OutPriceByMePutCard()
    }
}
