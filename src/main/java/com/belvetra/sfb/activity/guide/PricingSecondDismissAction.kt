/*
 * Closes the activity's one-price dialog if it exists; otherwise it does nothing.
 */
package com.belvetra.sfb.activity.guide

internal class PricingSecondDismissAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.onePriceDialog?.dismiss()
    }

}
