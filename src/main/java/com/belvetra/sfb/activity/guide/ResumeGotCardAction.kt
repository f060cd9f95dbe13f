/*
 * After 500 ms, hands the shared GuideUtil.pricingGotCardForMe model to onCmdGmSothebysGotBrand,
 * shows a congratulation dialog, then clears that shared field.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class ResumeGotCardAction(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed(Runnable {
            activity.onCmdGmSothebysGotBrand(GuideUtil.pricingGotCardForMe)
            activity.showCongratulationDialog("恭喜您，花费13w成功购买了一张卡牌")
            // It is cleared only after delivery, so each stored model is consumed once.
            GuideUtil.pricingGotCardForMe = null
        }, 500)
    }
}
