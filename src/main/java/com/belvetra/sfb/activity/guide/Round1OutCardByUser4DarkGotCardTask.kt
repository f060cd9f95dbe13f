package com.belvetra.sfb.activity.guide

import com.belvetra.sfb.util.guide.GuideUtil

// Hands the dark card to user 1 and then moves on to user 5's turn.
internal class Round1OutCardByUser4DarkGotCardTask(val activity: GuideGameActivity) : Function0<Unit> {
    override fun invoke() {
        // If mDarkUtil or its result is null, null still reaches onCmdGmSothebysGotBrand.
        activity.mHandler.postDelayed( { activity.mDarkUtil?.darkGotCardForMeRound1()?.apply { userId = GuideUtil.mUserMap[1]!!.toLong(); seq=8 }.let(activity::onCmdGmSothebysGotBrand)
        }, 200)
        // User 5's turn starts 4 s after the card is handed over.
        activity.mHandler.postDelayed( {
            activity.round1OutCardByUser5()
        }, 4200)
    }

}
