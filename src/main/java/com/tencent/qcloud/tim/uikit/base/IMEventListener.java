package com.tencent.qcloud.tim.uikit.base;

/**
 * IM connection and login events; override the ones you need.
 */
public abstract class IMEventListener {

    /** 被踢下线 */
    public void onForceOffline() {
    }

    /** 用户票据过期 */
    public void onUserSigExpired() {
    }

    /** 连接建立 */
    public void onConnected() {
    }

    /** 连接中 */
    public void onConnectionIng() {
    }

    /** 连接断开 */
    public void onDisconnected(int code, String desc) {
    }
}
