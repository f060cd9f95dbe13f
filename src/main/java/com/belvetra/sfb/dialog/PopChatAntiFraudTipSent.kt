/*
 * Refreshes the chat's message list when the result is true; a false result does nothing.
 */
package com.belvetra.sfb.dialog

internal class PopChatAntiFraudTipSent(private val chat: PopChat) :
    (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        if (ok) {
            chat!!.sendMessageRefresh()
        }
    }
}
