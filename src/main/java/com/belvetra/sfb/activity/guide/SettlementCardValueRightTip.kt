/*
 * Last settlement tip, on rlTableCardValue with both the finger and the layout set to RIGHT. Its
 * click runs SettlementPlayDarkFalseAction, which leaves the tip chain.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * 赛制规则介绍：结算->暗标拍卖->拥有赝品卡牌的用户，需要扣除对应财富值
 */
class SettlementCardValueRightTip(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {

        // The figures are fixed text, not computed: for example, first place is (20W+30W)*4 = 200W
        // deducted and third place is (20W+10W)*4 = 120W.
        GuideUtil.showGuide(
            activity.mBinding.rlTableCardValue,
            activity,
            GuideTipsComponent(
                1,
                "拥有【赝品卡牌】的用户，在结算时需要扣除对应财富值\n第一名：-(20W+30W)*4=-200W\n第二名：-(20W+20W)*4=-160W\n第三名：-(20W+10W)*4=-120W",
                0, 0, 1, 16,
                fingerOrientation = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT,
                m_layout = GuideTipsComponent.FINGER_ORIENTATiON.RIGHT
            ),
            true,
            click = SettlementPlayDarkFalseAction(activity)
        )
    }

}
