/*
 * Loads the round-two settlement step: fills GuideUtil's game detail, settlement and outs card
 * from DataUtil, then runs loadData and posts LOAD_DATA_SUCCESS.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun loadSettlementStepsData(context: Context) {
    GuideUtil.mGameData = DataUtil.gameDetail(context)
    GuideUtil.mSettle = DataUtil.settlementRound2(context)
    GuideUtil.mOutsCard = DataUtil.settlementOutsCard(context)
    GuideUtil.loadData(context)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
