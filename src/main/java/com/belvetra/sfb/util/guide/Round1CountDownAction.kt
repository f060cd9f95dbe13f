/*
 * Round-one step that spotlights the card countdown area with a controlled tip. Clicking it moves
 * on to Round1DotTwoAction, continuing the chain CountDown, DotTwo, DotThree, DotFour, then the
 * board event.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class Round1CountDownAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            render.mGameView.rlCardCountDown,
            activity, GuideTipsComponent(
                0, "小tip：颜色稀有度是根据对应颜色卡牌总数排序的，具体不同颜色的卡牌总数可以之后在“规则”功能里查看",
                0, 0, 5, 32
            ),
            isControl = true,
            click = Round1DotTwoAction(render, activity)
        )
    }
}
