/*
 * Records a guide click event for continuing the experience, then starts round two on the
 * activity.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.lib.tools.BuriedPointUtil

/**
 * 继续体验
 */
class NewerRewardDialogAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        BuriedPointUtil.initClickAction(
            activity.applicationContext, 0L,
            "新手引导", null, "点击", "继续体验"
        )

        activity.startRound2()
    }
}
