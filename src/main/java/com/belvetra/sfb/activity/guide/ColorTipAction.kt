/*
 * Points at the same reminder text with a tip that lists the five card colors. It passes
 * PutCardAction as the dismissAction, so the next step of the guide places a card.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class ColorTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvCardDownRemindText,
            activity,
            GuideTipsComponent(
                0,
                "颜色分别为：黑、蓝、绿、黄、红",
                0,
                0,
                5,
                32
            ),
            true,
            dismissAction = PutCardAction(activity)
        )
    }
}
