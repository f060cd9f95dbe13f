/*
 * Error callback for the ready request: it re-enables btnReady so the tap can be retried, and
 * posts a GameStatusErrorEvent with the possibly null HttpErrorModel to the default EventBus.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.api.bean.event.GameStatusErrorEvent
import com.belvetra.sfb.databinding.ActivityGameBinding
import org.greenrobot.eventbus.EventBus

class ReadyErrorHandler(private val gameView: ActivityGameBinding):(HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
        gameView.btnReady.apply {
            isEnabled = true
        }
        EventBus.getDefault().post(
            GameStatusErrorEvent(it)
        )
    }

}
