package com.belvetra.sfb.util.guide

/**
 * Shows each countdown tick's seconds as "Ns" in the card countdown text.
 */
class GameStepTextListener(private val render: GuideRoomViewRender) : (Int) -> Unit {
    override fun invoke(sec: Int) {
        render.mGameView.tvCardCountDown.setText("${sec}s")
    }
}
