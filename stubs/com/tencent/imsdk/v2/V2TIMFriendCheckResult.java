package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): a friend check result; type 3 means both are friends. */
public class V2TIMFriendCheckResult {
    String userID;
    int resultCode;
    int resultType;

    public String getUserID() {
        return userID;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getResultType() {
        return resultType;
    }
}
