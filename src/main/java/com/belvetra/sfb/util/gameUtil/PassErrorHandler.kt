/*
 * Error callback for the pass request: it re-enables btnGiveup so the user can retry, then posts a
 * GameStatusErrorEvent carrying the possibly null HttpErrorModel on the default EventBus.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.sfb.api.bean.event.GameStatusErrorEvent
import com.belvetra.sfb.databinding.ActivityGameBinding
import org.greenrobot.eventbus.EventBus

class PassErrorHandler(private val gameView: ActivityGameBinding):(HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
        gameView.btnGiveup.apply {
            isEnabled = true
        }
        EventBus.getDefault().post(
            GameStatusErrorEvent(it)
        )
    }

}
