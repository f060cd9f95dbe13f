/*
 * Stores DataUtil.outCard in GuideUtil.mOutCard, calls GuideUtil.loadData, then posts
 * LOAD_DATA_SUCCESS, so EventBus subscribers see the updated field.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE
import org.greenrobot.eventbus.EventBus

fun Context.loadOutCard() {
    GuideUtil.mOutCard = DataUtil.outCard(this)
    GuideUtil.loadData(this)
    EventBus.getDefault().post(GuideEvent(TYPE.LOAD_DATA_SUCCESS))
}
