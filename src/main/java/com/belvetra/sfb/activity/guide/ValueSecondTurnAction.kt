/*
 * Invoking it only delegates to the activity's valueThridTurn, with no delay.
 */
package com.belvetra.sfb.activity.guide

class ValueSecondTurnAction(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.valueThridTurn()
    }
}
