/*
 * Settlement tip on tvRank2 that explains the blind auction for fake cards. Its click runs
 * SettlementStarLevelTip, starting the chain StarLevel, DefaultNoBid, CardValueRight, then
 * SettlementPlayDarkFalseAction.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 赛制规则介绍：结算->暗标拍卖
 */
class SettlementBlindAuctionTip(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvRank2,
            activity,
            GuideTipsComponent(
                0,
                "【赝品卡牌】暗标拍卖，所有用户同时出价，价低者得，未获得卡牌的用户，会将出价的财富上缴给银行。",
                0, 0, 5, 32
            ),
            true,
            click = SettlementStarLevelTip(activity)
        )
    }

}
