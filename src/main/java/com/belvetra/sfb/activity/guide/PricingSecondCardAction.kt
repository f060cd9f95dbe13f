/*
 * After 500 ms, fills the shared GuideUtil.mGotCard template with a scripted purchase by the guide
 * user. It then passes the template to the activity's got-brand handler and shows a congratulation
 * dialog.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.util.guide.GuideUtil

internal class PricingSecondCardAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({
            val gotCard = GuideUtil.mGotCard
            gotCard?.let {
                // Uses a fixed seq of 16 rather than a running counter.
                it.seq = 16
            }

            gotCard?.let {
                it.userId = activity.mGuideUserId
            }
            gotCard?.let {
                it.brands = mutableListOf("512")
            }

            // Requires chgFunds to hold at least two entries, since get(1) throws on a shorter
            // list. The guide user loses 13 and the fixed user gains 13, so the changes sum to
            // zero.
            gotCard?.chgFunds?.get(0)?.userId = activity.mGuideUserId
            gotCard?.chgFunds?.get(0)?.incrFunds = -13

            gotCard?.chgFunds?.get(1)?.userId = 10125664L
            gotCard?.chgFunds?.get(1)?.incrFunds = 13

            gotCard?.let {
                // The offer price of 13 matches the funds moved above and the 13w in the dialog.
                it.userOfferPrices = mutableListOf(
                    OfferPriceShootPriceModel(activity.mGuideUserId, false, 13)
                )
            }
            activity.onCmdGmSothebysGotBrand(gotCard)
            activity.showCongratulationDialog("恭喜您，花费13w成功购买了一张卡牌")
        }, 500)

    }

}
