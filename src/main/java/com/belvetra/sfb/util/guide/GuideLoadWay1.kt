/*
 * Loads the first walkthrough: five DataUtil reads fill GuideUtil, then loadData runs and
 * LOAD_DATA_SUCCESS is posted on the default EventBus.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun GuideGameActivity.loadWay1() {
    GuideUtil.mGameStart = DataUtil.gameStart(applicationContext, 0)
    GuideUtil.mStatus = DataUtil.bankrupt(applicationContext)

    // Each gameStart argument goes into its own field; argument 0 already went to mGameStart
    // above.
    GuideUtil.mGameStartPublic = DataUtil.gameStart(applicationContext, 3)
    GuideUtil.mGameStartPricing = DataUtil.gameStart(applicationContext, 1)
    GuideUtil.mGameStartOnce = DataUtil.gameStart(applicationContext, 2)

    GuideUtil.loadData(applicationContext)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
