package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class Round1DotsAction(
    private val render: GuideRoomViewRender,
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        // First step of the round-one chain. It targets the yellow dot4 with the green dot3 also
        // highlighted, and both must be non-null.
        GuideUtil.showGuideOther(
            render.dot4!!,
            mutableListOf(render.dot3!!), activity, GuideTipsComponent(
                1,
                "黄色和绿色都是5张，将按照颜色稀有度排名：黑>蓝>绿>黄>红。",
                0, 0, 2, 16
            ),
            isControl = true,
            click = Round1CountDownAction(render, activity)
        )
    }
}
