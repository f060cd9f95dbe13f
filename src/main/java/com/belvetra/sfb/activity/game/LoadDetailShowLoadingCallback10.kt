/*
 * Callback that shows the activity's man-machine loading dialog.
 */
package com.belvetra.sfb.activity.game

class LoadDetailShowLoadingCallback10(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.showManMachineLoadingDialog()
    }
}
