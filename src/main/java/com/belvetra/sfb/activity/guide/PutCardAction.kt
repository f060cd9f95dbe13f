/*
 * Callback that asks the activity to put a card, which ends the color tip.
 */
package com.belvetra.sfb.activity.guide

class PutCardAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.putCard()
    }
}
