/*
 * Replays two scripted events through mHandler, both timed from invoke: a play-cards result at 500
 * ms, then the game end at 1500 ms, each built from shared GuideUtil objects.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class Value2PlayCardsAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.mHandler.postDelayed({ playCardRetStep(activity) }, 500)
        activity.mHandler.postDelayed({ gameEndStep(activity) }, 1500)
    }

    private fun playCardRetStep(activity: GuideGameActivity) {
        GuideUtil.mPlayCardRet?.seq = 3
        // Throws if mUserMap has no entry for key 6.
        GuideUtil.mPlayCardRet?.userId = GuideUtil.mUserMap[6]!!.toLong()
        GuideUtil.mPlayCardRet?.brands = mutableListOf("4221")
        activity.onGmSothebysPlayCardsRet(GuideUtil.mPlayCardRet)
    }

    private fun gameEndStep(activity: GuideGameActivity) {
        GuideUtil.mGameEnd?.seq = 4
        activity.onGmSothebysEnd(GuideUtil.mGameEnd)
    }
}
