/*
 * Shows the fifth-value guide step, and a tap there passes the same call on to
 * FinallyValueGuideAction.
 */
package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class FifthValueGuideAction(
    private val render: GuideRoomViewRender,
    private val activity: Activity,
    private val call: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // viewFifth is force-unwrapped, so it must be set before invoke runs; the tip text is
        // fixed, not computed from the board.
        GuideUtil.showGuide(
            render.viewFifth!!,
            activity,
            GuideTipsComponent(
                0,
                "本回合未上榜卡牌不计算价值\n蓝色卡牌：0\n红色卡牌：0",
                0, -30, 3,
                16
            ),
            isControl = true,
            click = FinallyValueGuideAction(render, activity, call)
        )

    }
}
