package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): conversation list changes. */
public abstract class V2TIMConversationListener {
    public void onNewConversation(java.util.List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(java.util.List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
