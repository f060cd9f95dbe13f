/*
 * Success callback for the unReady request; it only re-enables btnCancelReady and touches no other
 * view.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.databinding.ActivityGameBinding

class UnReadySuccessHandler(private val gameView: ActivityGameBinding):(Void?) -> Unit {
    override fun invoke(p1: Void?) {
        gameView.btnCancelReady.apply {
            isEnabled = true
        }
    }

}
