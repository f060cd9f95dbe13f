/*
 * Starts the guided game 100 ms after invocation by posting to the activity's handler;
 * GuideUtil.mGameStart is read when the post runs, not at invoke time.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

class BaseGameStartDelayed(val activity: GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.mHandler.postDelayed(
            {
                activity.onGameStart(GuideUtil.mGameStart)
            },
            100L
        )
    }

}
