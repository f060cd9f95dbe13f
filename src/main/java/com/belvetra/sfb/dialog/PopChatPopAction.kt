/*
 * Handles a pop action on the chat dialog by removing a placeholder row or deleting the current
 * user's conversations, then fixing which conversation and views are shown. The index argument is
 * never read. PopChat owns every list, flag, adapter and view touched here; this class only
 * changes them.
 */
package com.belvetra.sfb.dialog

import com.belvetra.lib.setVisible

class PopChatPopAction(private val popChat: PopChat) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Drop the placeholder conversation if one is shown; otherwise delete the conversations with the current user
        if (popChat.isNoCov) {
            // The placeholder is taken to be at position 0; on an empty list nothing changes and
            // isNoCov stays true.
            if (popChat.listConversationFriend.size > 0) {
                popChat.listConversationFriend.removeAt(0)
                popChat.isNoCov = false
                popChat.fakeUser = null
                popChat.mAdapter?.notifyDataSetChanged()
                // After removal, the new first friend conversation is selected. If both lists are
                // empty, the empty view replaces the chat. Otherwise only strangers remain, so the
                // chat pane goes blank and the header hides.
                if (popChat.listConversationFriend.size > 0) {
                    val id = popChat.listConversationFriend[0].conversationID
                    popChat.selectConversation(id, true, true)
                } else if (popChat.listConversationFriend.size == 0 && popChat.listConversationStranger.size == 0) {
                    popChat.binding?.liChatRoot?.setVisible(false)
                    popChat.binding?.emptyView?.setVisible(true)
                } else {
                    popChat.binding?.chatLayout?.setEmptyMode(true)
                    popChat.binding?.liChatHeader?.setVisible(false)
                }
            }
        } else if (popChat.isNoStrangerCov) {
            // Mirrors the friend branch for the stranger list, except that an empty list returns
            // at once.
            if (popChat.listConversationStranger.size == 0) return
            popChat.listConversationStranger.removeAt(0)
            popChat.isNoStrangerCov = false
            popChat.fakeStrangerUser = null
            popChat.mAdapterStranger?.notifyDataSetChanged()
            if (popChat.listConversationStranger.size > 0) {
                val id = popChat.listConversationStranger[0].conversationID
                popChat.selectConversation(id, false, true)
            } else if (popChat.listConversationFriend.size == 0 && popChat.listConversationStranger.size == 0) {
                popChat.binding?.liChatRoot?.setVisible(false)
                popChat.binding?.emptyView?.setVisible(true)
            } else {
                popChat.binding?.chatLayout?.setEmptyMode(true)
                popChat.binding?.liChatHeader?.setVisible(false)
            }
        } else {
            // Each list gives at most its first match on popChat.id, so up to two deleteConv calls
            // run.
            var v2TIMConversation = popChat.listConversationFriend.find { popChat.id == it.userID }
            if (v2TIMConversation != null) {
                popChat.deleteConv(v2TIMConversation.conversationID)
            }
            v2TIMConversation = popChat.listConversationStranger.find { popChat.id == it.userID }
            if (v2TIMConversation != null) {
                popChat.deleteConv(v2TIMConversation.conversationID)
            }
        }
    }
}
