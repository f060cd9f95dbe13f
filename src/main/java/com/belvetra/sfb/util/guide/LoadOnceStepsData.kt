/*
 * Runs GuideUtil.loadData first, then sets mGameStart from gameStart with argument 2, and posts
 * LOAD_DATA_SUCCESS only after both steps.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun Context.loadOnceStepsData() {
    GuideUtil.loadData(this)
    GuideUtil.mGameStart = DataUtil.gameStart(this, 2)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
