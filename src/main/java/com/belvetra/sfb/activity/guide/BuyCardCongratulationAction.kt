/*
 * Invoked as a no-argument callback, asks GuideGameActivity to show the card-purchase
 * congratulation dialog.
 */
package com.belvetra.sfb.activity.guide

class BuyCardCongratulationAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.showCongratulationDialog("恭喜您，花费15w成功购买了一张卡牌", 1)
    }
}
