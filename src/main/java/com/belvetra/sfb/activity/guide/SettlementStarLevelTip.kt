/*
 * Second settlement tip on tvRank2, noting that fake cards carry star levels and that higher stars
 * mean larger estimated losses. Its click advances to SettlementDefaultNoBidTip.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 赛制规则介绍：结算->暗标拍卖->星级
 */
class SettlementStarLevelTip(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvRank2,
            activity,
            GuideTipsComponent(
                0,
                "小tips：赝品也有星级，星越高的赝品，预估的亏损财富也会越多哦",
                0, 0, 5, 32
            ),
            true,
            click = SettlementDefaultNoBidTip(activity)
        )
    }

}
