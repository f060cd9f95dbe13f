/*
 * Error callback for the unReady request: it re-enables btnCancelReady for a retry and posts a
 * GameStatusErrorEvent wrapping the possibly null HttpErrorModel to the default EventBus, the same
 * way the pass and ready error handlers do.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.api.bean.event.GameStatusErrorEvent
import com.belvetra.sfb.databinding.ActivityGameBinding
import org.greenrobot.eventbus.EventBus

class UnReadyErrorHandler(private val gameView: ActivityGameBinding):(HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
        gameView.btnCancelReady.apply {
            isEnabled = true
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(
            GameStatusErrorEvent(it)
        )
    }

}
