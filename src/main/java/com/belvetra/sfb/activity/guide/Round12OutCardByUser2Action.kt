/*
 * Plays one scripted guide step as a callable object: it closes the one-price dialog, then posts
 * three timed events on the activity's handler, each delay counted from this call rather than from
 * the event before. Two shared objects from GuideUtil, mPass and mGotCard, are changed in place
 * and passed to the activity's onCmdGmSothebysPass and onCmdGmSothebysGotBrand handlers, so every
 * run overwrites the fields left by earlier steps.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import com.belvetra.sfb.util.guide.GuideUtil

// Guide script: user 1 passes, user 2 buys back the card, then the bankruptcy hint is shown.
class Round12OutCardByUser2Action(
    private val activity: GuideGameActivity
) : () -> Unit {

    override fun invoke() {
        activity.onePriceDialog?.dismiss()

        // This runs 200 ms after invoke; if mPass is null, the assignments are skipped and null is
        // passed to the handler.
        activity.mHandler.postDelayed({
            val obj = GuideUtil.mPass

            obj?.seq = 16
            // The !! throws if the user map has no entry for key 1.
            obj?.userId = GuideUtil.mUserMap[1]!!

            activity.onCmdGmSothebysPass(obj)
        }, 200)

        // This runs 1200 ms after invoke, one second after the pass, and lists a funds change of
        // -61 for user 2 with card 3131.
        activity.mHandler.postDelayed({
            val cardObj = GuideUtil.mGotCard
            cardObj?.seq = 17
            cardObj?.userId = GuideUtil.mUserMap[2]!!.toLong()
            cardObj?.chgFunds = mutableListOf(
                GotBrandFounds(GuideUtil.mUserMap[2]!!.toLong(), -61)
            )
            cardObj?.brands = mutableListOf("3131")
            activity.onCmdGmSothebysGotBrand(cardObj)
        }, 1200)

        // This runs 5200 ms after invoke, four seconds after the card win, so that animation has
        // time to play first.
        activity.mHandler.postDelayed({
            val rootView: View = LayoutInflater.from(activity.applicationContext)
                .inflate(R.layout.view_guide_bankrupt, null)

            // Html.fromHtml turns the font tags into styled spans, so the key phrase in each line
            // shows in black.
            rootView.findViewById<TextView>(R.id.txv_content)
                .text = Html.fromHtml("<font color='#000000'>不合理的定价</font>会导致无人购买，只能自己回购。")

            rootView.findViewById<TextView>(R.id.txv_content2)
                .text = Html.fromHtml("如果<font color='#000000'>没有足够的余额</font>，将破产，提前出局。")

            // The hint has no button: closing it (a tap) moves the guide on to round 1-2 for user 3.
            GuideMascotDialog(
                activity,
                rootView,
                false,
                dismissCall = {
                    activity.round1_2OutCardByUser3()
                },
                confirmCall = {}
            ).showDialog()
        }, 5200)
    }
}
