/*
 * Calls GuideUtil.loadData, then sets mGameStart from gameStart with argument 1 and mStatus from
 * DataUtil.bankrupt, and posts LOAD_DATA_SUCCESS last.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun Context.loadPricingStepsData() {
    GuideUtil.loadData(this)
    GuideUtil.mGameStart = DataUtil.gameStart(this, 1)
    GuideUtil.mStatus = DataUtil.bankrupt(this)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
