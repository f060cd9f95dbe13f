/*
 * Highlights the child at index 2 of the player's card zone with a controlled tip. Clicking it
 * runs WinCardEventAction, which posts the put-last-card guide event.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class MyWinCardAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            render.mGameView.rlMyCardsZone.getChildAt(2),
            activity, GuideTipsComponent(
                1, "打出红色卡牌结束本回合",
                0, 0, 2, 16
            ),
            isControl = true,
            click = WinCardEventAction
        )
    }
}
