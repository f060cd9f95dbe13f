/*
 * Singleton callback that posts a VALUE1_SHOW_BOARD GuideEvent on the default EventBus. It is the
 * click target of the last round-one dot step.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE

import org.greenrobot.eventbus.EventBus

object Round1BoardEventAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(GuideEvent(TYPE.VALUE1_SHOW_BOARD))
    }
}
