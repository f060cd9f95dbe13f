/*
 * Callback for the price dialog that hides the guide's value popup and ignores both the Int and
 * the Boolean it receives.
 */
package com.belvetra.sfb.util.guide


class PlayCardOnePriceSetCallback(private val guideEvent: GuideGameViewEvent) :
    (Int, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean) {
        guideEvent.hiddenValuePop()
    }
}
