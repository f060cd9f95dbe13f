/*
 * Shows an upward-finger tip over the score list rvScore; clicking it runs
 * Value1ShowMultiTargetAction, which asks mRoomViewRender to show the multi-target guide.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class Value1ScoreGuideAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        val tips = GuideTipsComponent(type = 1, content = "小方格子：指当前回合该颜色卡牌已打出数量", x = -10, y = 0, anchor = 4, fit = 16, fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.UP, m_layout = GuideTipsComponent.FINGER_ORIENTATiON.UP, topFingerOrientation = 1)
        GuideUtil.showGuide(activity.mBinding.rvScore, activity, tips, isControl = true, click = Value1ShowMultiTargetAction(activity))
    }
}
