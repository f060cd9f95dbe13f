package com.belvetra.sfb.util.guide

import android.app.Activity

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent

class FinallyValueGuideAction(
    private val render: GuideRoomViewRender,
    private val activity: Activity,
    private val call: () -> Unit
) : () -> Unit {


    /**
     * Shows the final-total step, then hands the same call on to Value2EndTipStep. The total
     * in the tip is fixed text (810W+540W+0W+0W+0W=1350W), not computed from the board.
     */
    override fun invoke() {
        GuideUtil.showGuide(
            render.mGameView.llFinally,
            activity,
            GuideTipsComponent(
                0,
                "本回合最终收入为所有卡牌价值总和\n810W+540W+0W+0W+0W=1350W",
                0,
                -30,
                1,
                16
            ),
            isControl = true,
            click = Value2EndTipStep(render, activity, call)
        )

    }
}
