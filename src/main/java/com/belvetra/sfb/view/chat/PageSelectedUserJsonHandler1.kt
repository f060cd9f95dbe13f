/*
 * Stores the received JSON as msgView.userJson before calling refreshChatView.
 */
package com.belvetra.sfb.view.chat

import org.json.JSONObject

class PageSelectedUserJsonHandler1(private val msgView: MsgView) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        msgView.userJson = it
        msgView.refreshChatView()
    }

}
