package com.tencent.imsdk.v2;

/** Stand-in for the Tencent IM SDK (not served on Maven Central): a user's profile. */
public class V2TIMUserFullInfo {
    String userID;
    String nickName;
    String faceUrl;
    int gender;
    java.util.HashMap<String, byte[]> customInfo = new java.util.HashMap<>();

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public java.util.HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
