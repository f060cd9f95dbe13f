/*
 * Loads the settlement step: fills GuideUtil with value1 detail, settlement, outs card, value2
 * detail and game end from DataUtil through the application context, then runs loadData and
 * notifies.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun GuideGameActivity.loadSettlement() {
    GuideUtil.mValue1 = DataUtil.value1GameDetail(applicationContext)
    GuideUtil.mSettle = DataUtil.value1Settlement(applicationContext)
    GuideUtil.mOutsCard = DataUtil.settlementOutsCard(applicationContext)
    GuideUtil.mValue2 = DataUtil.value2GameDetail(applicationContext)
    GuideUtil.mGameEnd = DataUtil.gameEnd(applicationContext)
    GuideUtil.loadData(applicationContext)
    // Posted last, so subscribers see every field already set.
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
