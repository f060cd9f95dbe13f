/*
 * Opens the offer dialog, then highlights its 20 button. DarkTwentyTipAction is passed as the
 * centerClick, which starts the chain of price tips.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class DarkOfferTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            activity.auctionShowOfferPriceDialog(0)
        }, 500)

        // Waits for the offer dialog to be shown before pointing at its button
        activity.mHandler.postDelayed({
            // Both delays start when invoke runs, so this runs 500 ms after the dialog request.
            // The !! throws if setPriceDialog is still null.
            GuideUtil.showGuide(
                activity.setPriceDialog?.view20!!,
                activity,
                GuideTipsComponent(
                    1,
                    "出钱太肉疼了。要不试试少出点？出价：30W",
                    0,
                    0,
                    2,
                    16
                ),
                false,
                centerClick = DarkTwentyTipAction(activity)
            )
        }, 1000)
    }
}
