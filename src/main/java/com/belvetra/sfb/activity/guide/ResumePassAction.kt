/*
 * After 1000 ms, sends the shared GuideUtil.pricingPassForMe model to onCmdGmSothebysPass, clears
 * it, and then calls pricingThirdEnd.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class ResumePassAction(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            activity.onCmdGmSothebysPass(GuideUtil.pricingPassForMe)
            // Clearing it before pricingThirdEnd runs means the stored pass model is used only
            // once.
            GuideUtil.pricingPassForMe = null
            activity.pricingThirdEnd()
        }, 1000)
    }
}
