package com.tencent.qcloud.tim.uikit.base;

/**
 * Result of a kit call: onSuccess with its data, or onError with the module that failed.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
