/*
 * When a request succeeds, re-enables the give-up button but hides it, and shows the remind button
 * in its place; the argument is unused.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import kotlin.jvm.functions.Function1

class GiveupEnableAndShowRemind(val gameView: ActivityGuideGameBinding) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        gameView.btnGiveup.isEnabled = true
        gameView.btnGiveup.setVisible(false)
        gameView.btnRemind.setVisible(true)
    }
}
