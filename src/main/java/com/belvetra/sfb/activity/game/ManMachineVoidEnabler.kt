/*
 * Callback that re-enables the man-machine button; its Void argument is ignored.
 */
package com.belvetra.sfb.activity.game

class ManMachineVoidEnabler(private val activity: GameActivity) : (Void?) -> Unit {
    override fun invoke(model: Void?) {
        activity.mBinding.manMachineButton.isEnabled = true
    }
}
