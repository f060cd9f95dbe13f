/*
 * Callback that finishes the GameActivity passed to its constructor.
 */
package com.belvetra.sfb.activity.game

class ShowExitFinish(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
