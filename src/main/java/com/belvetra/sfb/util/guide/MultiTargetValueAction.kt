/*
 * Spotlights the card-down remind text with a controlled tip. Clicking it moves to
 * MultiTargetWinCardAction, which asks the render to show the player's won-card guide.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class MultiTargetValueAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            render.mGameView.tvCardDownRemindText,
            activity, GuideTipsComponent(
                0, "导致回合结束的最后1-2张牌不会进入拍卖流程，也不会产生价值，视为：烧牌",
                0, 0, 5, 32
            ),
            isControl = true,
            click = MultiTargetWinCardAction(render, activity)
        )
    }
}
