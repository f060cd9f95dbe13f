/*
 * IM callback that calls TUIKitImpl.unInit() whether the call it follows succeeds or fails.
 */
package com.belvetra.sfb.activity

import com.tencent.qcloud.tim.uikit.TUIKitImpl
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack

internal class ExitUnInitCallback : IUIKitCallBack {
    override fun onError(module: String?, errCode: Int, errMsg: String?) {
        TUIKitImpl.unInit()
    }

    override fun onSuccess(data: Any?) {
        TUIKitImpl.unInit()
    }
}
