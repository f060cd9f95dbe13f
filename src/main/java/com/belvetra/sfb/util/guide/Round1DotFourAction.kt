/*
 * Last dot step of round one: it targets dot4 with dot1 highlighted alongside via showGuideOther.
 * On click it hands off to Round1BoardEventAction. Both dots must be non-null or the !! throws.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class Round1DotFourAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuideOther(
            render.dot4!!,
            mutableListOf(render.dot1!!), activity, GuideTipsComponent(
                1,
                "黑色和黄色未上榜，不计算价值",
                0, 0, 2, 16
            ),
            isControl = true,
            click = Round1BoardEventAction
        )
    }
}
