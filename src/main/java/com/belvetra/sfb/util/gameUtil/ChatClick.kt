/*
 * Click handler that opens the IM chat dialog over the given activity, whatever view was tapped.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.view.View
import com.belvetra.sfb.util.ImChatMiddleWare

class ChatClick( // 聊天
    private val context: Activity
) : (View) -> Unit {
    override fun invoke(view: View) {
        ImChatMiddleWare.showChatDialog(context)
    }
}
