package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class DarkOverValueAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.removeSelf()
        // The card goes to the player in seat 4, then the sale is announced
        activity.mHandler.postDelayed({
            // Passes null when mDarkUtil is null. The !! throws if mUserMap has no seat 4.
            activity.onCmdGmSothebysGotBrand(activity.mDarkUtil?.darkGotCardForOther()?.also { it.seq = 4 }?.also { it.userId = GuideUtil.mUserMap[4]!! }
            )
        }, 500)

        // Shows the sale message 3 s after the card is handed over.
        activity.mHandler.postDelayed({
            activity.showCongratulationDialog("恭喜您，以20W的价格出售了一张卡牌")
        }, 3500)
    }
}
