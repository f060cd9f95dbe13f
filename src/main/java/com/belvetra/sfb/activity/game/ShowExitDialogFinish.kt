/*
 * Callback that ends the held GameActivity through finish when invoked.
 */
package com.belvetra.sfb.activity.game

class ShowExitDialogFinish(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
