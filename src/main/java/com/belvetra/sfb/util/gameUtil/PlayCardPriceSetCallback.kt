/*
 * Price dialog callback for PlayCardClick that ignores both arguments and only hides the value
 * pop.
 */
package com.belvetra.sfb.util.gameUtil

class PlayCardPriceSetCallback(private val gameViewEvent: GameViewEvent) :
    (Int, Boolean) -> Unit {
    override fun invoke(value: Int, flag: Boolean) {
        gameViewEvent.hiddenValuePop()
    }
}
