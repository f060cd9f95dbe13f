/*
 * A callback that hides render's pagGameCountDown view and stops the MIC_COUNT_DOWN track through
 * BgmUtils.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.setVisible
import com.belvetra.sfb.util.BgmUtils

class FiveCountDownEnd(private val render: RoomViewRender) : () -> Unit {
    override fun invoke() {
        render.mGameView.pagGameCountDown.setVisible(false)
        BgmUtils.stop(5, BgmUtils.GAME_MP3.MIC_COUNT_DOWN.mName)
    }
}
