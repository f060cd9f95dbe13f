/*
 * Logs a reconnecting message only when isReconnect is true; otherwise does nothing.
 */
package com.belvetra.sfb.activity

import logging.LogUtils

internal object TimReconnectLogger : Function1<Boolean, Unit> {
    override fun invoke(isReconnect: Boolean) {
        if (isReconnect) {
            LogUtils.l("im登录", "重新链接中")
        }
    }
}
