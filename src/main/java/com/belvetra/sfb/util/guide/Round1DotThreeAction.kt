/*
 * Round-one step that spotlights dot3 from the render with a controlled tip. Clicking it builds
 * Round1DotFourAction with the same render and activity. dot3 must be set on the render before
 * invoke, or the !! throws.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class Round1DotThreeAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        render.apply {
            GuideUtil.showGuide(
                dot3!!,
                activity, GuideTipsComponent(
                    1,
                    "绿色第三名，每颗星价值10W",
                    0, 0, 2, 16
                ),
                isControl = true,
                click = Round1DotFourAction(this, activity)
            )
        }
    }
}
