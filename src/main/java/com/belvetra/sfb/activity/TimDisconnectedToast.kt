/*
 * Shows a toast saying that the network connection has been lost.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.tools.ToastUtils

internal object TimDisconnectedToast : Function0<Unit> {
    override fun invoke() {
        ToastUtils.show("网络链接已断开")
    }
}
