/*
 * Invoking this shows the win-condition tip through GuideUtil.showGuide as one step of the guided
 * game's tip chain. Its successor goes in as centerClick, as in GameOverValueTip, whereas the
 * settlement tips pass theirs as click.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class BaseGameWinConditionTip(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        // Anchored on tvCardDownRemindText. After this tip, BaseGameStartDelayed starts the
        // game with GuideUtil.mGameStart.
        GuideUtil.showGuide(
            target = activity.mBinding.tvCardDownRemindText,
            activity = activity,
            GuideTipsComponent(
                0,
                "获胜条件：所有回合结束后财富排名第一。",
                0, 0, 5, 32
            ),
            true,
            centerClick = BaseGameStartDelayed(activity)
        )
    }

}
