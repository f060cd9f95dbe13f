/*
 * Stores the received user JSON on the chat before redrawing it, so the redraw uses the new data.
 */
package com.belvetra.sfb.dialog

import org.json.JSONObject

class PopChatChatNoConvOnSuccess1(private val chat: PopChat) :
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        chat!!.userJson = json
        chat.refreshChatView()
    }

}
