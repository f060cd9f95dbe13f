/*
 * First tip of a chain, stating the total stars bought per colour; it is shown over
 * tvCardDownRemindText.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

internal class OutPriceSecondTipsAction(
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        val anchorView = activity.mBinding.tvCardDownRemindText;
        val component = GuideTipsComponent(
            0,
            "我们购买的红色总星级为：3星，绿色总星级为7星，黄色总星级为3星。",
            0,
            0,
            5,
            32
        );
        // Each call creates a new OutPriceSecondNextAction, which shows the follow-up tip over the
        // same anchor.
        GuideUtil.showGuide(anchorView, activity, component, true, click = OutPriceSecondNextAction(activity))
    }

}
