/*
 * Hides the game-step PAG view, then runs the wrapped callback, in that order.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.setVisible

class GameStepPagHider(private val render: GuideRoomViewRender,
                       private val call: () -> Unit) : () -> Unit {
    override fun invoke() {
        render.mGameView.pagGameStep.setVisible(false)
        call.invoke()
    }
}
