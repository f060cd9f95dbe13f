/*
 * Sets GuideUtil.mGameStart from DataUtil.gameStart with argument 0, calls GuideUtil.loadData,
 * then posts LOAD_DATA_SUCCESS on the default EventBus.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun Context.loadBase() {
    GuideUtil.mGameStart = DataUtil.gameStart(this, 0)
    GuideUtil.loadData(this)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
