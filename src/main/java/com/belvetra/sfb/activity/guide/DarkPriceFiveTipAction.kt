/*
 * Passes 5 to the price dialog's addValueClick and keeps the highlight on the 5 button.
 * DarkPriceTipAction is handed over as the next centerClick.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class DarkPriceFiveTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.addValueClick(0, 5)
        // The !! throws a NullPointerException if setPriceDialog is null at this point.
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
            centerClick = DarkPriceTipAction(activity)
        )
    }
}
