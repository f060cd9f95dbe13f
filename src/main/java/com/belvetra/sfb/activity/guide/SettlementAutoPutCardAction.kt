/*
 * Guide click step that hands control to the activity's autoPutCard.
 */
package com.belvetra.sfb.activity.guide

class SettlementAutoPutCardAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.autoPutCard()
    }
}
