/*
 * Stores the received user JSON on the chat, then redraws the chat view from it.
 */
package com.belvetra.sfb.dialog

import org.json.JSONObject

class PopChatInitAdapter3Lambda(private val chat: PopChat) :
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        chat!!.userJson = json
        chat.refreshChatView()
    }

}
