package com.belvetra.sfb.util

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMConversationUtil
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.dialog.ChatPanelDialog
import com.belvetra.sfb.dialog.PopChat
import razerdp.basepopup.BasePopupWindow

/**
 * Between the IM conversations and the chat screens: keeps the one-to-one conversation list, the
 * unread count, and opens the chat panel (inbox, ChatPanelDialog) or the chat popup with one user
 * (PopChat). Only one of them shows at a time (isShowNow).
 */
object ImChatMiddleWare {

    val conversationList: MutableList<V2TIMConversation> = mutableListOf()

    var isShowNow = false

    private var chatPanel: ChatPanelDialog? = null
    private var popChat: PopChat? = null
    private var unReadCall: ((Int) -> Unit)? = null
    private var listening = false

    /**
     * After IM login: loads the conversations and reports the unread count to unReadCall, now and
     * whenever a conversation changes.
     */
    fun init(unReadCall: (Int) -> Unit) {
        this.unReadCall = unReadCall
        if (!listening) {
            listening = true
            TIMConversationUtil.conversationListener(object : V2TIMConversationListener() {
                override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                    getAllConversationList()
                }

                override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                    getAllConversationList()
                }
            })
        }
        getAllConversationList()
    }

    fun stopUnReadCheck() {
        unReadCall = null
    }

    /**
     * Reloads the one-to-one conversations into conversationList and hands them to the open chat
     * screen; call gets whether the list loaded.
     */
    fun getAllConversationList(call: ((Boolean) -> Unit)? = null) {
        TIMConversationUtil.getConversationList(100, 0, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                conversationList.clear()
                conversationList.addAll(result.conversationList.filter { it.type == V2TIMConversation.V2TIM_C2C })
                unReadCall?.invoke(conversationList.sumOf { it.unreadCount })
                val done = { call?.invoke(true); Unit }
                when {
                    chatPanel != null -> chatPanel!!.updateConv(conversationList.toMutableList(), false, done)
                    popChat != null -> popChat!!.updateConv(conversationList.toMutableList(), false, done)
                    else -> done()
                }
            }

            override fun onError(code: Int, desc: String?) {
                call?.invoke(false)
            }
        })
    }

    /**
     * Opens the chat panel (no user), or the chat popup with user; friendStatue as PopRoomUser has
     * it (the popup checks the friendship itself).
     */
    fun showChatDialog(context: Context, user: LoginUserModel? = null, friendStatue: Int = 0) {
        if (isShowNow) {
            if (user != null) {
                chatPanel?.chatNoConv(user)
                popChat?.chatNoConv(user)
            }
            return
        }
        isShowNow = true
        if (user == null) {
            chatPanel = ChatPanelDialog(context) {
                chatPanel = null
                isShowNow = false
            }
            chatPanel!!.showDialog()
            getAllConversationList()
        } else {
            popChat = PopChat(ActivityUtils.getTopActivity() ?: context).apply {
                setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        popChat = null
                        isShowNow = false
                    }
                })
                showPopupWindow()
            }
            getAllConversationList {
                val conv = conversationList.firstOrNull { it.userID == user.userId.toString() }
                if (conv == null) {
                    popChat?.chatNoConv(user)
                } else {
                    popChat?.selectConversation(conv.conversationID, popChat?.listConversationFriend?.contains(conv) == true)
                }
            }
        }
    }

    /** Deletes the conversation with the user and reloads the list. */
    fun deleteConvByUserId(userId: Long) {
        TIMConversationUtil.deleteConversation(userId.toString(), object : TIMConversationUtil.IDeleteConversationCallBack {
            override fun onSuccess() {
                getAllConversationList()
            }

            override fun onError(msg: String) {
            }
        })
    }

    /** The room group's chat, newest first as the IM returns it, older than lastMsg when given. */
    fun getRoomChatHistory(groupId: String, lastMsg: V2TIMMessage?, call: (List<V2TIMMessage>) -> Unit) {
        val option = V2TIMMessageListGetOption().apply {
            setGroupID(groupId)
            setCount(20)
            setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG)
            setLastMsg(lastMsg)
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) {
                call(list)
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }
}
