/*
 * Runs once the guide hint completes: it dismisses the dialog at once, reports the won card 200 ms
 * later through the shared GuideUtil.mGotCard object, and starts the next turn after 4200 ms.
 */
package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.util.guide.GuideUtil

// Closes the one-price dialog, hands the card to user 1 and then moves on to user 4's turn.
internal class Round1OutCardByUser3GotCardTask(val activity: GuideGameActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onePriceDialog?.dismiss()
        activity.mHandler.postDelayed( { GuideUtil.mGotCard?.apply {
            seq = 14
            userId = GuideUtil.mUserMap[1]!!.toLong()
            // Funds move as a zero-sum pair: user 1 pays 12, which matches the offer price, and
            // user 3 receives 12.
            chgFunds = mutableListOf<GotBrandFounds>().apply {
                GuideUtil.mUserMap[1]!!.toLong().let{
                    add(GotBrandFounds(it, -12))
                }
                GuideUtil.mUserMap[3]!!.toLong().let{
                    add(GotBrandFounds(it, 12))
                }
            }
            brands = mutableListOf<String>().apply {
                add("4112")
            }
        }.let(activity::onCmdGmSothebysGotBrand)
        }, 200)
        activity.mHandler.postDelayed( {
            activity.round1OutCardByUser4()

        }, 4200)
    }
}
