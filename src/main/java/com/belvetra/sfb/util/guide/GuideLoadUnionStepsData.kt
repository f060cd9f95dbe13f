/*
 * Loads the union step by storing gameStart with argument 5 in mGameStart, then runs loadData and
 * posts LOAD_DATA_SUCCESS.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun loadUnionStepsData(context: Context) {
    GuideUtil.mGameStart = DataUtil.gameStart(context, 5)
    GuideUtil.loadData(context)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
