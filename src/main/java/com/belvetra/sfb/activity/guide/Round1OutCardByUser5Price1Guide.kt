/*
 * Second tap of the user-5 price guide: it adds 1 through addValueClick(0, 1), then shows the same
 * hint on view1 again and chains to Round1User5PriceGuide.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.guide.GuideUtil

class Round1OutCardByUser5Price1Guide(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.setPriceDialog?.addValueClick(0, 1)
        // view1!! throws if setPriceDialog is null at tap time.
        GuideUtil.showGuide(
            activity.setPriceDialog?.view1!!,
            activity,
            GuideHandComponent(
                activity.applicationContext,
                1,
                Html.fromHtml(
                    "现在售卖的是<font color='#000000'>假画</font>，出价都会上缴银行，红色目前数量第四，可以少一点，出7w。"
                ),
                10, 20, 2, 16
            ),
            false,
            centerClick = Round1User5PriceGuide(activity)
        )

    }
}
