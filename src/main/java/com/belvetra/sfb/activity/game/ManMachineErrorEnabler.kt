/*
 * Error callback that re-enables the man-machine button whether or not an error model arrives.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

class ManMachineErrorEnabler(private val activity: GameActivity) : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) {
        activity.mBinding.manMachineButton.isEnabled = true
    }
}
