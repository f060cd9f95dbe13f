/*
 * Closes the price dialog, then shows a tip on the loss rule for the false sealed-bid auction. It
 * chains DarkFalseGotCardAction as the dismissAction.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class DarkFalseLossTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        // The removal is skipped when setPriceDialog is null.
        activity.setPriceDialog?.removeSelf()
        GuideUtil.showGuide(
            activity.mBinding.tvCardDownRemindText,
            activity,
            GuideTipsComponent(0, "小tips：【暗标拍卖-假】的对应颜色只有在榜（前三名）才会计算亏损价值，如果该颜色未上榜，回合结束时也不会结算亏损。"),
            true,
            dismissAction = DarkFalseGotCardAction(activity)
        )
    }
}
