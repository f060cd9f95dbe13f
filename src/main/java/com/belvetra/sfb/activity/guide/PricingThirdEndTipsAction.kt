/*
 * Shows the bankruptcy tip over rlTableCardValue and gives PricingThirdEndCongratAction to the
 * guide as the next step, which finishes the lesson.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

internal class PricingThirdEndTipsAction(
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        val anchorView = activity.mBinding.rlTableCardValue;
        // The third argument is -20 here, where the other tips pass 0.
        val component = GuideTipsComponent(
            0,
            "破产：提前出局，不再参与后续回合。",
            -20,
            0,
            5,
            32
        );
        GuideUtil.showGuide(anchorView, activity, component, true, click = PricingThirdEndCongratAction(activity))
    }

}
