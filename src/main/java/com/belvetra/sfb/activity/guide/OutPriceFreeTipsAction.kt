/*
 * Builds a tip about bid profit and the risk of bidding on the green card as a GuideTipsComponent,
 * and shows it in the guided game over the activity's tvRank2 view.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * Implements () -> Unit, so an instance can be passed wherever the guide expects a step to run.
 */
internal class OutPriceFreeTipsAction(
    private val activity: GuideGameActivity
) : () -> Unit {
    override fun invoke() {
        val anchorView = activity.mBinding.tvRank2;
        val component = GuideTipsComponent(
            0,
            "Tips: 哪怕绿牌第一价值30w，出价16w也只能获利14w且还需要承担若其不在榜0获利的风险。若后期绿大概率榜一，可考虑多出价。",
            0,
            0,
            5,
            32
        );
        // Anchored to tvRank2. OutPriceFreeNoopAction is passed as the step that follows this
        // tip.
        GuideUtil.showGuide(anchorView, activity, component, true, click = OutPriceFreeNoopAction)
    }

}
