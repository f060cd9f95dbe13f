/*
 * Feeds a fixed timeline of round 1, step 3 game events into the activity's handlers. Seats 2 to 6
 * of GuideUtil.mUserMap each play a joint card naming seat 1's user, then pass, one event per
 * second from 1.5 s to 11 s. At 12 s a mascot dialog explains the no-join rule. Dismissing it
 * grants the card to seat 1, plays a sound and shows a second dialog whose dismissal runs
 * Round13OutCardByUser1ClickAction.
 */
package com.belvetra.sfb.activity.guide

import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView

import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.guide.GuideMascotDialog
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.guide.GuideUtil

/**
 * Plays the other players' joint turns of round 1, step 3, then shows the hint about nobody joining.
 */
internal class Round1ThreeOutCardSteps(private val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        // Every delay here counts from this invoke call, not from the previous post, so 1500 to
        // 12000 ms is an absolute schedule; changing one delay can reorder the events.
        activity.mHandler.postDelayed({
            // mPlayCard is one shared object, so seq, userId and the join fields are rewritten
            // before each play. seq climbs by one per event, from 7 here to 16 for the last pass.
            GuideUtil.mPlayCard?.seq = 7
            // mUserMap[2]!! throws if seat 2 has no entry; the same holds for every seat looked up
            // below.
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[2]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "1531"
            // The joint user is seat 1's id, converted to Long and then back to a string for this
            // field.
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 1500)
        // Seat 2 passes 1.5 s after its play; the later seats alternate play and pass at
        // one-second steps.
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 8
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[2]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 3000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 9
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[3]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "1531"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 4000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 10
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[3]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 5000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 11
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[4]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "1531"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 6000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 12
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[4]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 7000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 13
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[5]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "1531"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 8000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 14
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[5]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 9000)
        activity.mHandler.postDelayed({
            GuideUtil.mPlayCard?.seq = 15
            GuideUtil.mPlayCard?.userId = GuideUtil.mUserMap[6]!!.toLong()
            GuideUtil.mPlayCard?.isJoin = true
            GuideUtil.mPlayCard?.jointBrandKey = "1531"
            GuideUtil.mPlayCard?.jointUserId = GuideUtil.mUserMap[1]!!.toLong().toString()
            activity.onUserPlayerCard(GuideUtil.mPlayCard)
        }, 10000)
        activity.mHandler.postDelayed({
            GuideUtil.mPass?.seq = 16
            GuideUtil.mPass?.userId = GuideUtil.mUserMap[6]!!.toLong()
            activity.onCmdGmSothebysPass(GuideUtil.mPass)
        }, 11000)
        // Runs at 12 s, one second after seat 6's pass, so the hint appears only after every
        // scheduled seat has played and passed.
        activity.mHandler.postDelayed({
            val view = LayoutInflater.from(activity.applicationContext).inflate(R.layout.view_guide_union_empty, null)
            //展示内容
            val content = view.findViewById<TextView>(R.id.txv_content)
            // The text says that if nobody joins, the player who played the card gets the current
            // card for free, with that phrase in black.
            content.text = Html.fromHtml("若无人参与联合，则由出牌者<font color='#000000'>免费获得</font>当前卡牌")
            //展示弹窗
            GuideMascotDialog(
                activity,
                view,
                false,
                dismissCall = {
                    activity.mHandler.postDelayed({
                        // 200 ms after the hint is dismissed, seat 1 gets brand "1531" with seq
                        // 17, no fund changes and one offer-price entry for mGuideUserId with
                        // false and 0.
                        GuideUtil.mGotCard?.seq = 17
                        GuideUtil.mGotCard?.userId = GuideUtil.mUserMap[1]!!.toLong()
                        GuideUtil.mGotCard?.brands = mutableListOf("1531")
                        GuideUtil.mGotCard?.chgFunds = mutableListOf()
                        GuideUtil.mGotCard?.userOfferPrices =
                                mutableListOf(OfferPriceShootPriceModel(activity.mGuideUserId, false, 0))
                        activity.onCmdGmSothebysGotBrand(GuideUtil.mGotCard)
                    }, 200)
                    activity.mHandler.postDelayed({
                        // Runs 4200 ms after the hint is dismissed, four seconds after the
                        // got-card event; the dialog is built with autoDismiss = true, and its
                        // dismissCall starts the next step.
                        activity.mSoundUtil.playRound1SoundEffect(SoundUtil.ROUND1_SOUND.EARNED)
                        val continuousView = LayoutInflater.from(activity.applicationContext)
                                .inflate(R.layout.view_guide_continous, null)
                        continuousView.findViewById<TextView>(R.id.txv_content).text =
                                Html.fromHtml("赚了！额外获得出牌轮次")
                        GuideMascotDialog(
                            activity,
                            continuousView,
                            false,
                            autoDismiss = true,
                            dismissCall = {
                                Round13OutCardByUser1ClickAction(activity)()
                            },
                            confirmCall = {
                            }
                        ).showDialog()
                    }, 4200)
                },
                confirmCall = {
                }
            ).showDialog()
        }, 12000)
    }
}
