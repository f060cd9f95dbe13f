/*
 * 500 ms after invocation, plays GuideUtil.mPlayCard as the guide user's card.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class OutCardGameDelayedPlay(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mHandler.postDelayed({
            val playCard = GuideUtil.mPlayCard
            // If mPlayCard is null, the userId assignment is skipped and null is still passed to
            // onUserPlayerCard.
            playCard?.userId = activity.mGuideUserId
            activity.onUserPlayerCard(playCard)
        }, 500L)
    }

}
