/*
 * Plays out round three of a bidding lesson by posting scripted events on the activity's handler.
 * Five pass events come from the users at map keys 1, 2, 6, 4 and 5, 1000 ms apart from 500 ms. A
 * got-brand event for the user at key 3 follows at 5500 ms, and the learned flag and the dialog
 * come at 8500 ms. Each event reuses a shared GuideUtil template object and stamps it with the
 * next activity.round3Seq value. invoke itself returns at once, and all the work runs later on the
 * handler.
 */
package com.belvetra.sfb.activity.guide

import prefs.PrefsUtil
import com.belvetra.sfb.util.guide.DataUtil
import com.belvetra.sfb.util.guide.GuideUtil

internal class OutPriceRound3Action(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        // The other players act one after another, then the lesson is marked as learned
        activity.mHandler.postDelayed({
            // Seq is only increased when the template exists, so a null mPass leaves round3Seq
            // unchanged and the dispatch receives null.
            val pass = GuideUtil.mPass
            pass?.let {
                activity.round3Seq += 1
                it.seq = activity.round3Seq
            }
            pass?.userId = GuideUtil.mUserMap[1]!!
            activity.onCmdGmSothebysPass(pass)
            // Only the first pass closes the price dialog, and only while it is shown.
            if (activity.setPriceDialog != null && activity.setPriceDialog!!.isShow) {
                activity.setPriceDialog?.removeSelf()
            }
        }, 500)

        activity.mHandler.postDelayed({
            val pass = GuideUtil.mPass
            pass?.let {
                activity.round3Seq += 1
                it.seq = activity.round3Seq
            }
            pass?.userId = GuideUtil.mUserMap[2]!!
            activity.onCmdGmSothebysPass(pass)
        }, 500 * 3)

        activity.mHandler.postDelayed({
            val pass = GuideUtil.mPass
            pass?.let {
                activity.round3Seq += 1
                it.seq = activity.round3Seq
            }
            pass?.userId = GuideUtil.mUserMap[6]!!
            activity.onCmdGmSothebysPass(pass)
        }, 500 * 5)

        activity.mHandler.postDelayed({
            val pass = GuideUtil.mPass
            pass?.let {
                activity.round3Seq += 1
                it.seq = activity.round3Seq
            }
            pass?.userId = GuideUtil.mUserMap[4]!!
            activity.onCmdGmSothebysPass(pass)
        }, 500 * 7)

        activity.mHandler.postDelayed({
            val pass = GuideUtil.mPass
            pass?.let {
                activity.round3Seq += 1
                it.seq = activity.round3Seq
            }
            pass?.userId = GuideUtil.mUserMap[5]!!
            activity.onCmdGmSothebysPass(pass)
        }, 500 * 9)

        activity.mHandler.postDelayed({
            val gotCard = GuideUtil.mGotCard
            gotCard?.let {
                activity.round3Seq += 1
                it.seq = activity.round3Seq
            }
            // This event takes a Long user id, an empty funds-change list and a single brand id.
            gotCard?.userId = GuideUtil.mUserMap[3]!!.toLong()
            gotCard?.chgFunds = arrayListOf()
            gotCard?.brands = mutableListOf("5311")
            activity.onCmdGmSothebysGotBrand(gotCard)
        }, 500 * 11)

        // Runs 3000 ms after the last scripted event.
        activity.mHandler.postDelayed({
            // The key is the bare enum name with no user suffix, unlike the per-user key used for
            // the first auction lesson.
            PrefsUtil.putInt(DataUtil.LEARNED.STRATEGY_OUT_PRICE.name, 1)
            activity.showCongratulationDialog("恭喜您，完成出价策略3的学习！", 1, true)
        }, 500 * 17)


    }

}
