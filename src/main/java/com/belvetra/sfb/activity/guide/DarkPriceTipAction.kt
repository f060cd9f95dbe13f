/*
 * Passes a final 5 to addValueClick and highlights the price display. DarkFalseLossTipAction is
 * set as the centerClick.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class DarkPriceTipAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        // The chain passes 20, then 5, then this 5, which sum to the 30 shown in the tip text.
        activity.setPriceDialog?.addValueClick(0, 5)
        GuideUtil.showGuide(
            activity.setPriceDialog?.priceView()!!,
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
            centerClick = DarkFalseLossTipAction(activity)
        )
    }
}
