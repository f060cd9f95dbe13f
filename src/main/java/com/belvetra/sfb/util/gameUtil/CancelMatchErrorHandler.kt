/*
 * Reports a failed cancel-match request by posting a GameStatusErrorEvent, wrapping the possibly
 * null HttpErrorModel, on the default EventBus.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.api.bean.event.GameStatusErrorEvent
import org.greenrobot.eventbus.EventBus

object CancelMatchErrorHandler : (HttpErrorModel?) -> Unit {
    override fun invoke(msg: HttpErrorModel?) = EventBus.getDefault().post(GameStatusErrorEvent(msg))
}
