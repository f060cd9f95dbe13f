/*
 * Shows the card-level tip over the first child of rlMyCardsZone, and its click runs
 * SettlementAutoPutCardAction as the next step.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class SettlementCardLevelGuideAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        val tips = GuideTipsComponent(2, "卡牌星级分为：1星，2星，3星，4星，5星", -20, 25, 2, 16, 0)
        GuideUtil.showGuide(activity.mBinding.rlMyCardsZone.getChildAt(0), activity, tips, isControl = true, click = SettlementAutoPutCardAction(activity))
    }
}
