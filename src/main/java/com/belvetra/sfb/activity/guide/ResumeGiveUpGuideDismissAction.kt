/*
 * Callback that dismisses the activity's onePriceDialog, skipping the call when it is null.
 */
package com.belvetra.sfb.activity.guide

class ResumeGiveUpGuideDismissAction(
    private val activity: GuideGameActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onePriceDialog?.dismiss()
    }
}
