/*
 * Records the continue click event first, then starts round two. The order does not depend on the
 * result of the event call.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.lib.tools.BuriedPointUtil

/**
 * 点击继续体验后上报埋点并开始第二回合
 */
class NewerRewardStartAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        BuriedPointUtil.initClickAction(
            activity.applicationContext, 0L,
            "新手引导", null, "点击", "继续体验"
        )
        activity.startRound2()
    }
}
