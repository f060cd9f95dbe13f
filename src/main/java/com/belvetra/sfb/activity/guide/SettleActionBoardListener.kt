/*
 * Singleton listener taking a plus-card flag and a crowd size; it ignores both.
 */
package com.belvetra.sfb.activity.guide

object SettleActionBoardListener : (Boolean, Int) -> Unit {
    override fun invoke(isPlusCard: Boolean, crowdSize: Int) {
    }
}
