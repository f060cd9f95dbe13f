/*
 * Shows a toast saying that ending the game early was refused.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.lib.tools.ToastUtils

object DisBandRefusedToast : () -> Unit {
    override fun invoke() {
        ToastUtils.show("已拒绝提前结束游戏")
    }
}
