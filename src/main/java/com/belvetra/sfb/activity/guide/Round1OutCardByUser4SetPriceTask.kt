package com.belvetra.sfb.activity.guide

import android.text.Html
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.guide.GuideUtil

// Raises the price in the set-price dialog and shows the hint on the price view.
internal class Round1OutCardByUser4SetPriceTask(val activity: GuideGameActivity) : Function0<Unit> {
    override fun invoke() {
        // The price changes before the hint appears, so the hint points at the updated view.
        activity.setPriceDialog?.addValueClick(0, 1)
        // This throws if setPriceDialog is null. The task passed here continues the script toward
        // user 5.
        GuideUtil.showGuide(
                activity.setPriceDialog?.priceView()!!, activity,
                GuideHandComponent(activity.applicationContext, 1, Html.fromHtml("绿色数量为1，局势多变。价格略高于第三名勉强接受，出价12w，买！"), 10, 20, 2,  16),
                false, 0, 0, null,
                Round1OutCardByUser4DarkGotCardTask(activity), null)
    }
}
