/*
 * Second tip of a chain, advising that the round be ended while green is first; it is shown over
 * tvCardDownRemindText.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

internal class OutPriceSecondNextAction(
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        val anchorView = activity.mBinding.tvCardDownRemindText;
        val component = GuideTipsComponent(
            0,
            "此时绿色第一名，我们的获利可最大化，应主动结束此回合。",
            0,
            0,
            5,
            32
        );
        // Passing the empty action means that clicking this tip starts no further guide step.
        GuideUtil.showGuide(anchorView, activity, component, true, click = OutPriceSecondEmptyAction)
    }

}
