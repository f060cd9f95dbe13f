/*
 * Closes the guide by asking the activity to show its congratulation dialog.
 */
package com.belvetra.sfb.activity.guide

/**
 * 引导结束后弹出恭喜弹窗
 */
class CongratulationAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.showCongratulationDialog("恭喜您，本轮回合你赚取的财富是全场最高的！")
    }
}
