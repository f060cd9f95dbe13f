/*
 * Shows the final-result tip on tvCardDownRemindText. Tapping its centre runs
 * GameOverCongratulationAction, which hides the game-over dialog, marks the settlement guide
 * learned and shows congratulations.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class GameOverValueTip(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        GuideUtil.showGuide(
            target = activity.mBinding.tvCardDownRemindText,
            activity = activity,
            GuideTipsComponent(
                0,
                "恭喜您，本局中以1500W财富，获得了第一名！",
                0, 0, 5, 32
            ),
            true,
            centerClick = GameOverCongratulationAction(activity)
        )
    }
}
