/*
 * Calls GuideUtil.initMap, sets mGameStart and mRound1Settle from DataUtil using
 * applicationContext, runs loadData, then posts LOAD_DATA_SUCCESS.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.base.BaseActivity
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun BaseActivity.loadRound1Data() {
    // The 100 passed here is the same value the next line passes to DataUtil.gameStart.
    GuideUtil.initMap(100)
    GuideUtil.mGameStart = DataUtil.gameStart(applicationContext, 100)
    GuideUtil.mRound1Settle = DataUtil.round1Settle(applicationContext)
    GuideUtil.loadData(applicationContext)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
