/*
 * Round-one step that spotlights dot2 with a controlled tip and, on click, continues to
 * Round1DotThreeAction. It runs after Round1CountDownAction, and dot2 must be non-null when
 * invoked.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class Round1DotTwoAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            render.dot2!!,
            activity, GuideTipsComponent(
                1,
                "蓝色第二名，每颗星价值20W",
                0, 0, 2, 16
            ),
            isControl = true,
            click = Round1DotThreeAction(render, activity)
        )
    }
}
