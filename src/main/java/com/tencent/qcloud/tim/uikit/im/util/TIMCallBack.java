package com.tencent.qcloud.tim.uikit.im.util;

/**
 * Plain result of an IM call.
 */
public interface TIMCallBack {

    void onSuccess();

    void onError(int code, String desc);
}
