/*
 * Fills GuideUtil with value1 detail, its settlement and outs card, the same three reads as the
 * first half of loadSettlement, then runs loadData and posts success.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun loadValue1(context: Context) {
    GuideUtil.mValue1 = DataUtil.value1GameDetail(context)
    GuideUtil.mSettle = DataUtil.value1Settlement(context)
    GuideUtil.mOutsCard = DataUtil.settlementOutsCard(context)
    GuideUtil.loadData(context)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
