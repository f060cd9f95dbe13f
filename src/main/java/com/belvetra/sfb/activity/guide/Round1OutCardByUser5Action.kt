/*
 * Scripts a guide step as three callbacks posted on the activity's handler, all timed from invoke.
 * At 0.5 s a fake offer from user 5 is built and passed to onGmSothebysOfferPrice. At 1.5 s the
 * offer dialog is opened with 0. At 2.5 s a sound plays and a guide hand points at the dialog's
 * view5. Tapping that hand calls addValueClick(0, 5) and moves the hand to view1, whose tap hands
 * control to Round1OutCardByUser5Price1Guide.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

class Round1OutCardByUser5Action(val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({//用户5出价7后
            // If mPublicUtil or its result is null, apply is skipped and null is still passed to
            // onGmSothebysOfferPrice below.
            val offerPrice = activity.mPublicUtil?.offerPriceByUser()?.apply {
                userId = GuideUtil.mUserMap[5]!!.toLong()
                seq = 7
            }
            activity.onGmSothebysOfferPrice(offerPrice)
        }, 500) // 0.5s后出价
        activity.mHandler.postDelayed({//用户1出价轮次
            activity.auctionShowOfferPriceDialog(
                0
            )
        }, 1500)
        activity.mHandler.postDelayed({//用户1出价弹框弹出 。。。。首次出价需要引导
            //用户1出价7w
            activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.DARK_FALSE_CARD)
            // view5!! throws a NullPointerException if setPriceDialog is still null when this
            // callback runs.
            GuideUtil.showGuide(
                activity.setPriceDialog?.view5!!,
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
                centerClick = {
                    activity.setPriceDialog?.addValueClick(0, 5)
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
                        centerClick = Round1OutCardByUser5Price1Guide(activity)
                    )
                }
            )
        }, 2500)
    }
}
