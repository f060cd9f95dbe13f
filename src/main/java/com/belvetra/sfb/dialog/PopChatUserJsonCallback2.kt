/*
 * Saves the received user JSON on the dialog first, then refreshes the chat view.
 */
package com.belvetra.sfb.dialog

import org.json.JSONObject

class PopChatUserJsonCallback2(private val popChat: PopChat) :
    (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        popChat.userJson = it
        popChat.refreshChatView()
    }
}
