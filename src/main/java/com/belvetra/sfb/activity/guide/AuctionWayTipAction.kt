/*
 * Shows a guide tip over the card-down reminder text that lists the auction methods. It passes
 * ColorTipAction as the dismissAction, so the color tip follows.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class AuctionWayTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        GuideUtil.showGuide(
            activity.mBinding.tvCardDownRemindText,
            activity,
            GuideTipsComponent(
                0,
                "卡牌的拍卖方式有：公开、一轮、定价、暗标和联合拍卖",
                0,
                0,
                5,
                32
            ),
            true,
            dismissAction = ColorTipAction(activity)
        )
    }
}
