package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): one page of group members. */
public class V2TIMGroupMemberInfoResult {
    long nextSeq;
    java.util.List<V2TIMGroupMemberFullInfo> memberInfoList = new java.util.ArrayList<>();

    public long getNextSeq() {
        return nextSeq;
    }

    public java.util.List<V2TIMGroupMemberFullInfo> getMemberInfoList() {
        return memberInfoList;
    }
}
