/*
 * Success callback for the pass request: it re-enables btnGiveup, then hides it and shows
 * btnRemind in its place.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ActivityGameBinding

class PassSuccessHandler(private val gameView: ActivityGameBinding):(Void?) -> Unit {
    override fun invoke(p1: Void?) {
        gameView.btnGiveup.apply {
            isEnabled = true
        }
        gameView.btnGiveup.setVisible(false)
        gameView.btnRemind.setVisible(true)
    }

}
