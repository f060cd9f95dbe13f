/*
 * Callback that calls showGuidePlus5 with 10 on the activity's setPriceDialog, if present.
 */
package com.belvetra.sfb.activity.guide

class ResumeSetPricePlus5Action(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.showGuidePlus5(10)
    }
}
