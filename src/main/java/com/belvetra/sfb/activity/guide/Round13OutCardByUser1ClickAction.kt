/*
 * Handles user 1's put-card click in round 1-3: it clears the joint-card fields on GameData,
 * skipping them if that object is null, then moves on to round 1-4.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.GameData

class Round13OutCardByUser1ClickAction(
    private val activity: GuideGameActivity
) : () -> Unit {

    override fun invoke() {
        GameData.mDataWaitPutCardInfo?.isJoin = false
        GameData.mDataWaitPutCardInfo?.jointBrandKey = ""
        GameData.mDataWaitPutCardInfo?.jointUserId = ""

        activity.round1_4OutCardByUser1()
    }
}
