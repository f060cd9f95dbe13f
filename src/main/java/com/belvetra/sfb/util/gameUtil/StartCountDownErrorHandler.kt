/*
 * Forwards a failed request's error, which may be null, to EventBus subscribers as a
 * GameStatusErrorEvent.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.api.bean.event.GameStatusErrorEvent
import org.greenrobot.eventbus.EventBus

object StartCountDownErrorHandler : (HttpErrorModel?) -> Unit {
    override fun invoke(error: HttpErrorModel?) {
        EventBus.getDefault().post(GameStatusErrorEvent(error))
    }
}
