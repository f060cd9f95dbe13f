/*
 * Shows the received count on the countdown label with an "s" suffix, so 5 appears as "5s".
 */
package com.belvetra.sfb.util.guide

class ClearTableInfoAction(private val render: GuideRoomViewRender) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // 显示时间
        render.mGameView.tvCardCountDown.setText(it.toString() + "s")
    }

}
