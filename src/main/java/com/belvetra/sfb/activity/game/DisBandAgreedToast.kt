/*
 * Shows a toast confirming that ending the game early was accepted.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.lib.tools.ToastUtils

object DisBandAgreedToast : () -> Unit {
    override fun invoke() {
        ToastUtils.show("已同意提前结束游戏")
    }
}
