/*
 * Fills GuideUtil's value2 detail and game end, matching the second half of loadSettlement, then
 * calls loadData and posts LOAD_DATA_SUCCESS.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun loadValue2(context: Context){
    GuideUtil.mValue2 = DataUtil.value2GameDetail(context)
    GuideUtil.mGameEnd = DataUtil.gameEnd(context)
    GuideUtil.loadData(context)

    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
