/*
 * Embeds a PopChat's content view in a plain FrameLayout, so the chat UI can sit inside a panel
 * layout. The PopChat is created with this view's context, and its binding root is added filling
 * the frame. Each var here is delegated to the same-named PopChat property (chatUserId to id), so
 * reads and writes go straight to that one instance. The functions pass their arguments through
 * unchanged.
 */
package com.belvetra.sfb.view.chat

import android.content.Context
import android.widget.FrameLayout
import com.tencent.imsdk.v2.V2TIMConversation
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.dialog.PopChat

/**
 * The "my messages" page of the chat panel: the chat of PopChat (friends and strangers tabs,
 * conversation list, chat pane) laid into the panel instead of a popup. chatUserId is the current
 * chat partner (PopChat's id).
 */
class MsgView(context: Context) : FrameLayout(context) {

    private val chat = PopChat(context)

    val binding get() = chat.binding
    var listConversationFriend by chat::listConversationFriend
    var listConversationStranger by chat::listConversationStranger
    var mAdapter by chat::mAdapter
    var mAdapterStranger by chat::mAdapterStranger
    var userJson by chat::userJson
    var chatUserId by chat::id
    var isNoCov by chat::isNoCov
    var isNoStrangerCov by chat::isNoStrangerCov
    var isMessageSend by chat::isMessageSend
    var fakeUser by chat::fakeUser
    var fakeStrangerUser by chat::fakeStrangerUser
    var isNewFirend by chat::isNewFirend
    var isNewStranger by chat::isNewStranger
    var selectFirendCid by chat::selectFirendCid
    var selectStrangerCid by chat::selectStrangerCid

    init {
        // MATCH_PARENT on both axes makes the chat root take whatever size the frame gets.
        addView(chat.binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun selectConversation(id: String, isFriend: Boolean = true, justChangeIndex: Boolean = false) =
        chat.selectConversation(id, isFriend, justChangeIndex)

    fun checkUserWay(uid: String, canWatch: (way: Boolean) -> Unit) = chat.checkUserWay(uid, canWatch)

    fun refreshChatView() = chat.refreshChatView()

    fun deleteConv(uid: String) = chat.deleteConv(uid)

    fun sendMessageRefresh() = chat.sendMessageRefresh()

    fun chatNoConv(user: LoginUserModel) = chat.chatNoConv(user)

    fun destory() = chat.destory()

    fun resetChat() = chat.resetChat()

    fun updateConv(list: MutableList<V2TIMConversation>, isAdd: Boolean = false, callLoadSuccess: () -> Unit) =
        chat.updateConv(list, isAdd, callLoadSuccess)

    fun updateChatMySend() = chat.updateChatMySend()
}
