/*
 * Callback that closes the GameActivity it holds by calling finish.
 */
package com.belvetra.sfb.activity.game

class ShowExitDialogConfirmFinish(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
