/*
 * Singleton callback that posts a VALUE1_PUT_LASTED_CARD GuideEvent on the default EventBus when
 * MyWinCardAction's tip is clicked.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.sfb.api.bean.guide.GuideEvent
import com.belvetra.sfb.api.bean.guide.TYPE

import org.greenrobot.eventbus.EventBus

object WinCardEventAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(GuideEvent(TYPE.VALUE1_PUT_LASTED_CARD))
    }
}
