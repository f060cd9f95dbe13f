/*
 * Shows the offer price dialog 500 ms after invoke, then at 1000 ms points a tip at view50.
 * Tapping the tip adds 50 and calls settlementDarkPutCard.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.util.guide.GuideUtil

class SettlementPlayDarkFalseAction(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            activity.auctionShowOfferPriceDialog(0)
        }, 500)

        activity.mHandler.postDelayed({
            // !! throws if setPriceDialog is still null at 1000 ms.
            val view50 = activity.setPriceDialog?.view50!!
            GuideUtil.showGuide(view50, activity, GuideTipsComponent(1, "出钱太肉疼了。要不试试少出点？出价：50W", 0, 0, 2, 16), false, 0, 0, null,{

                activity.setPriceDialog?.addValueClick(0,50)
                activity.settlementDarkPutCard()

            },null)
        }, 1000)
    }

}
