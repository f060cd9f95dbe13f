/*
 * Handles a pop action on the chat page by clearing one piece of conversation state on MsgView. If
 * isNoCov is set, it drops the first friend entry and fakeUser; otherwise, if isNoStrangerCov is
 * set, it does the same for the stranger list and fakeStrangerUser. In either case it then selects
 * the new first conversation or switches to an empty layout. With neither flag set, it deletes
 * every listed conversation whose userID matches chatUserId.
 */
package com.belvetra.sfb.view.chat

import com.belvetra.lib.setVisible

class InitPageUiPopAction(private val msgView: MsgView) : (Int) -> Unit {

    override fun invoke(index: Int) {
        if (msgView.isNoCov) {
            if (msgView.listConversationFriend.size > 0) {
                // The entry at index 0 is removed together with fakeUser and the flag, so the
                // adapter is notified after the list changes.
                msgView.listConversationFriend.removeAt(0)
                msgView.isNoCov = false
                msgView.fakeUser = null
                msgView.mAdapter?.notifyDataSetChanged()
                if (msgView.listConversationFriend.size > 0) {
                    // Passes true here and false in the stranger branch below.
                    msgView.selectConversation(msgView.listConversationFriend[0].conversationID, true, true)
                } else {
                    // Both lists empty hides the whole chat area. Friends 0 and strangers 2 keep
                    // it and only empty the chat panel.
                    if (msgView.listConversationFriend.size == 0 && msgView.listConversationStranger.size == 0) {
                        msgView.binding.liChatRoot.setVisible(false)
                        msgView.binding.emptyView.setVisible(true)
                    } else {
                        msgView.binding.chatLayout.setEmptyMode(true)
                        msgView.binding.liChatHeader.setVisible(false)
                    }
                }
            }
        } else  if (msgView.isNoStrangerCov) {
            msgView.listConversationStranger.removeAt(0)
            msgView.isNoStrangerCov = false
            msgView.fakeStrangerUser = null
            msgView.mAdapterStranger?.notifyDataSetChanged()
            if (msgView.listConversationStranger.size > 0) {
                msgView.selectConversation(msgView.listConversationStranger[0].conversationID, false, true)
            } else {
                if (msgView.listConversationFriend.size == 0 && msgView.listConversationStranger.size == 0) {
                    msgView.binding.liChatRoot.setVisible(false)
                    msgView.binding.emptyView.setVisible(true)
                } else {
                    msgView.binding.chatLayout.setEmptyMode(true)
                    msgView.binding.liChatHeader.setVisible(false)
                }
            }
        } else {
            // Delete the real conversation with the current chat partner from both lists
            val delConvF = msgView.listConversationFriend.firstOrNull { msgView.chatUserId == it.userID }
            if (delConvF != null) {
                msgView.deleteConv(delConvF.conversationID)
            }
            val delConvS = msgView.listConversationStranger.firstOrNull { msgView.chatUserId == it.userID }
            if (delConvS != null) {
                msgView.deleteConv(delConvS.conversationID)
            }
        }
    }
}
