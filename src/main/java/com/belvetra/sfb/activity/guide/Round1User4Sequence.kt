/*
 * Drives one scripted stretch of the tutorial's first round by posting three delayed steps on the
 * activity's handler. At 500 ms it injects a price offer for the user mapped to key 4. At 1500 ms
 * it opens the offer-price dialog. At 2500 ms it plays a sound and starts a chain of guide hints
 * on setPriceDialog, where each hint's tap callback shows the next one. The class is itself a
 * function value, so other steps can pass it wherever a callback is expected.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * Scripted tutorial step that runs when invoked and ends by handing over to
 * Round1OutCardByUser4DarkGotCardTask.
 */
class Round1User4Sequence(
    private val activity: GuideGameActivity
) : () -> Unit {

    /**
     * The delays are all counted from this call rather than chained, so the steps run 500, 1500
     * and 2500 ms after invoke, one second apart.
     */
    override fun invoke() {
        activity.mHandler.postDelayed({
            // If mPublicUtil or its result is null, the two assignments below are skipped and null
            // is passed on to onGmSothebysOfferPrice.
            val offerPrice = activity.mPublicUtil?.offerPriceByUser()
            // Key 4 must be present in GuideUtil.mUserMap, or the !! throws when this runnable
            // fires.
            offerPrice?.userId = GuideUtil.mUserMap[4]!!.toLong()
            offerPrice?.seq = 7
            // 模拟第4位玩家出价
            activity.onGmSothebysOfferPrice(offerPrice)
        }, 500)
        activity.mHandler.postDelayed({
            activity.auctionShowOfferPriceDialog(0)
        }, 1500)

        activity.mHandler.postDelayed({
            activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.OUT_GREEN_CARD)

            // setPriceDialog must exist by now, or the !! throws. Each hint applies its tap only
            // when it finishes, adding 5, 5, then 1; the last hint hands over to the task that adds the final 1.
            GuideUtil.showGuide(
                activity.setPriceDialog?.view5!!,
                activity, GuideHandComponent(
                    activity.applicationContext, 1, Html.fromHtml("绿色数量为1，局势多变。价格略高于第三名勉强接受，出价12w，买！"),
                    10, 20, 2, 16),
                false,
                centerClick = {
                activity.setPriceDialog?.addValueClick(0, 5)
                GuideUtil.showGuide(
                    activity.setPriceDialog?.view5!!,
                    activity, GuideHandComponent(
                        activity.applicationContext,
                        1, Html.fromHtml("绿色数量为1，局势多变。价格略高于第三名勉强接受，出价12w，买！"),
                        10, 20, 2, 16),
                    false,
                    centerClick = {
                        activity.setPriceDialog?.addValueClick(0, 5)
                        GuideUtil.showGuide(
                            activity.setPriceDialog?.view1!!,
                            activity, GuideHandComponent(
                                activity.applicationContext, 1, Html.fromHtml("绿色数量为1，局势多变。价格略高于第三名勉强接受，出价12w，买！"),
                                10, 20, 2, 16),
                            false,
                            centerClick = {
                                activity.setPriceDialog?.addValueClick(0, 1)
                                GuideUtil.showGuide(
                                    activity.setPriceDialog?.view1!!,
                                    activity, GuideHandComponent(
                                        activity.applicationContext,
                                        1, Html.fromHtml("绿色数量为1，局势多变。价格略高于第三名勉强接受，出价12w，买！"),
                                        10, 20, 2, 16),
                                    false,
                                    centerClick = Round1OutCardByUser4SetPriceTask(activity)
                                )
                            }
                        )
                    }
                )
            })
        }, 2500)
    }
}
