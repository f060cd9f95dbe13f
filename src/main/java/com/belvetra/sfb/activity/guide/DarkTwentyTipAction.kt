/*
 * Reached from the 20 button tip, this passes 20 to addValueClick. It then moves the highlight to
 * the 5 button, with DarkPriceFiveTipAction as the next centerClick.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class DarkTwentyTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.addValueClick(0, 20)
        // The !! throws if the price dialog has already been removed.
        GuideUtil.showGuide(
            activity.setPriceDialog?.view5!!,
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
            centerClick = DarkPriceFiveTipAction(activity)
        )
    }
}
