package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): one page of the conversation list. */
public class V2TIMConversationResult {
    long nextSeq;
    boolean finished;
    java.util.List<V2TIMConversation> conversationList = new java.util.ArrayList<>();

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }

    public java.util.List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
