package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): receives new messages. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
