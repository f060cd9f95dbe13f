/*
 * Fills GuideUtil's four out-card and out-price fields from DataUtil using applicationContext,
 * runs GuideUtil.loadData, and only then posts a LOAD_DATA_SUCCESS GuideEvent on the default
 * EventBus.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.activity.guide.GuideGameActivity
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun GuideGameActivity.loadAdvanced() {
    GuideUtil.mOutCard = DataUtil.outCard(applicationContext)
    GuideUtil.mOutPrice = DataUtil.outPrice(applicationContext)
    GuideUtil.mOutPrice2 = DataUtil.outPrice2(applicationContext)
    GuideUtil.mOutPriceSettle = DataUtil.outPriceSettlement(applicationContext)
    GuideUtil.loadData(applicationContext)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
