/*
 * Callback that shows the activity's congratulation dialog with one fixed message.
 */
package com.belvetra.sfb.activity.guide

class OutGreenCard16Action(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.showCongratulationDialog("恭喜您，完成进阶技巧2的学习！")
    }
}
