/*
 * Schedules a fixed script on the activity's handler, in which each delayed block fills the shared
 * GuideUtil.mOfferPrice or mPass object and passes it to the activity's offer or pass handler. The
 * same instance is reused for every offer and every pass, so each block sets all the fields it
 * relies on again before dispatching. Timing and seq values stay in step: seq rises from 7 to 13
 * as delays rise from 500 to 6000 ms, and the hint runs last at 6500 ms.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import com.belvetra.sfb.activity.guide.component.GuideHandComponent
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

// Plays the scripted offers and passes of users 4, 5, 6 and 1, then shows the buy hint.
internal class Round1OutCardByUser3BiddingTask(val activity: GuideGameActivity) : Function0<Unit> {
    override fun invoke() {
        activity.mHandler.postDelayed( {
            // Every userId comes from mUserMap by seat number, and the !! throws if that seat was
            // never mapped.
            GuideUtil.mOfferPrice?.apply { seq = 7; shootType = 1; curPrice = 12; userId = GuideUtil.mUserMap[4]!!.toLong() }.let(activity::onGmSothebysOfferPrice)
        }, 500)
        activity.mHandler.postDelayed( {
            // Passes take the map value as it is, while offers convert it with toLong.
            GuideUtil.mPass?.apply { seq=8; userId = GuideUtil.mUserMap[4]!! }.let(activity::onCmdGmSothebysPass)
        }, 1500)
        activity.mHandler.postDelayed( {
            GuideUtil.mOfferPrice?.apply { seq = 9; userId = GuideUtil.mUserMap[5]!!.toLong(); shootType = 1; curPrice = 12 }.let(activity::onGmSothebysOfferPrice)
        }, 2500)
        activity.mHandler.postDelayed( {
            GuideUtil.mPass?.apply { seq=10; userId = GuideUtil.mUserMap[5]!! }.let(activity::onCmdGmSothebysPass)
        }, 3500)
        activity.mHandler.postDelayed( {
            GuideUtil.mOfferPrice?.apply { seq = 11; shootType = 1; curPrice = 12; userId = GuideUtil.mUserMap[6]!!.toLong() }.let(activity::onGmSothebysOfferPrice)
        }, 4500)
        activity.mHandler.postDelayed( {
            GuideUtil.mPass?.apply { seq=12; userId = GuideUtil.mUserMap[6]!! }.let(activity::onCmdGmSothebysPass)
        }, 5500)
        activity.mHandler.postDelayed( {
            // User 1's offer lands only 500 ms before the hint, unlike the 1000 ms gaps above.
            GuideUtil.mOfferPrice?.apply { seq = 13; curPrice = 12; shootType = 1; userId = GuideUtil.mUserMap[1]!!.toLong() }.let(activity::onGmSothebysOfferPrice)
        }, 6000)


        activity.mHandler.postDelayed( {
            // The sound effect plays first, then the hint overlays the buy view and the content
            // view.
            activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.OUT_YELLOW_CARD)
            // The !! calls throw if onePriceDialog is null at 6500 ms. The Round1OutCardByUser3GotCardTask passed here
            // dismisses this dialog and hands the card to user 1.
            GuideUtil.showGuideOther(
                    activity.onePriceDialog?.buyView()!!,
                    mutableListOf(activity.onePriceDialog?.contentView()!!),
                    activity,
                    GuideHandComponent(activity.applicationContext,
                            1,
                            Html.fromHtml("黄色数量为1，局势多变，价格略高于第三名勉强接受，买！"),
                            -10,
                            15,
                            2,
                            48,
                            GuideHandComponent.LAYOUT_TYPE.DOWN,
                            GuideHandComponent.FINGER_ORIENTATiON.BOTTOM_RIGHT,
                            GuideHandComponent.GRAVITY.END),
                    false, null,
                    Round1OutCardByUser3GotCardTask(activity), null)
        }, 6500 )
    }

}
