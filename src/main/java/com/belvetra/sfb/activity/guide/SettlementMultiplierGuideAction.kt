/*
 * Shows a tip on the card-down remind text; its click chains to SettlementCardLevelGuideAction,
 * which in turn chains to SettlementAutoPutCardAction.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class SettlementMultiplierGuideAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        val tips = GuideTipsComponent(type = 0, content = "进阶玩法1：星级，卡牌价值=卡牌累计价值*星级数", x = 0, y = 0, anchor = 5, fit = 32)
        GuideUtil.showGuide(activity.mBinding.tvCardDownRemindText, activity, tips, isControl = true, click = SettlementCardLevelGuideAction(activity))
    }
}
