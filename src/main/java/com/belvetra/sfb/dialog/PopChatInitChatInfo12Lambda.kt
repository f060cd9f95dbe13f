package com.belvetra.sfb.dialog

internal class PopChatInitChatInfo12Lambda(private val chat: PopChat) :
    (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        // A false result skips the refresh and leaves the view unchanged.
        if (ok) {
            chat!!.sendMessageRefresh()
        }
    }
}
