/*
 * Marks that a message was sent, then refreshes the chat's messages 500 milliseconds later.
 */
package com.belvetra.sfb.dialog

import android.os.Handler

class PopChatGiftSentRefresh(private val chat: PopChat) :
    () -> Unit {
    override fun invoke() {
        chat!!.isMessageSend = true
        // The no-argument Handler uses the calling thread's looper, so the calling thread must
        // have one.
        val handler = Handler()
        handler.postDelayed(Runnable {
            chat.sendMessageRefresh()
        }, 500)//延迟异步时间；
    }

}
