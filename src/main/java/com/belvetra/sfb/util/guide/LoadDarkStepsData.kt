/*
 * Sets mGameStart from gameStart with argument 4 before GuideUtil.loadData runs, and posts the
 * LOAD_DATA_SUCCESS event only after both steps finish.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun Context.loadDarkStepsData() {
    GuideUtil.mGameStart = DataUtil.gameStart(this, 4)
    GuideUtil.loadData(this)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
