/*
 * Shows the "冷却中" toast whenever invoked, ignoring the view passed in.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import com.belvetra.lib.tools.ToastUtils

object ToastCooldownClick : (View) -> Unit {

    override fun invoke(view: View) {
        ToastUtils.show("冷却中")
    }
}
