/*
 * Callback that finishes GameActivity, closing the game screen.
 */
package com.belvetra.sfb.activity.game

class DisBandRetFinish(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
