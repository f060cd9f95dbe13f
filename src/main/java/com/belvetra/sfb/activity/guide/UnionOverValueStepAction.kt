/*
 * Feeds onCmdGmSothebysGotBrand the card from mUnionUtil.gotCard() with seq set to 14, then posts
 * the congratulation dialog on mHandler 4000 ms later.
 */
package com.belvetra.sfb.activity.guide

class UnionOverValueStepAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {

        var unionOverValueStep = {
            activity.onCmdGmSothebysGotBrand(activity.mUnionUtil?.gotCard()?.apply { seq = 14 })
            activity.mHandler.postDelayed({ showCongratulationStep(activity) }, 4000L)
        }
        unionOverValueStep.invoke()
    }

    private fun showCongratulationStep(activity: GuideGameActivity) {
        activity.showCongratulationDialog("恭喜您，以42W的价格出售了两张卡牌")
    }
}
