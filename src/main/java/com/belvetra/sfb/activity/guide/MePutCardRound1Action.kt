/*
 * Callback that forwards each invocation to the activity's round1OutPriceByMePutCard.
 */
package com.belvetra.sfb.activity.guide

class MePutCardRound1Action(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.round1OutPriceByMePutCard()
    }
}
