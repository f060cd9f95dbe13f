/*
 * Third settlement tip on tvRank2, stating that players who play a fake card need not bid. Its
 * click advances to SettlementCardValueRightTip.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 赛制规则介绍：结算->暗标拍卖->打出赝品卡牌->默认不用竞价
 */
class SettlementDefaultNoBidTip(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvRank2,
            activity,
            GuideTipsComponent(
                0,
                "打出【赝品卡牌】的用户，默认不用竞价。",
                0, 0, 5, 32
            ),
            true,
            click = SettlementCardValueRightTip(activity)
        )
    }

}
