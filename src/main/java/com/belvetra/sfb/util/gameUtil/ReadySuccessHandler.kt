/*
 * Success callback for the ready request; it only re-enables btnReady and changes no other view.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.databinding.ActivityGameBinding

class ReadySuccessHandler(private val gameView: ActivityGameBinding):(Void?) -> Unit {
    override fun invoke(p1: Void?) {
        gameView.btnReady.apply {
            isEnabled = true
        }
    }

}
