/*
 * Sets isMessageSend, then calls sendMessageRefresh 500 ms later on the calling thread's looper.
 */
package com.belvetra.sfb.view.chat

import android.os.Handler

class InitPageViewPopAction(private val msgView: MsgView) : () -> Unit {

    override fun invoke() {
        msgView.isMessageSend = true
        Handler().postDelayed({
            msgView.sendMessageRefresh()
        }, 500L)
    }
}
