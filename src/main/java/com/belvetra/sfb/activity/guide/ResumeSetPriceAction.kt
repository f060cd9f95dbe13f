/*
 * Removes the set-price dialog, delivers the shared publicGotCardForNo2 model to
 * onCmdGmSothebysGotBrand and clears it, then shows the one-time deal guide 4000 ms later.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class ResumeSetPriceAction(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.removeSelf()
        activity.onCmdGmSothebysGotBrand(GuideUtil.publicGotCardForNo2)
        GuideUtil.publicGotCardForNo2 = null
        // The deal guide waits 4000 ms after the card delivery above.
        activity.mHandler.postDelayed({
            activity.showOnceGuideDeal()
        }, 4000)
    }
}
