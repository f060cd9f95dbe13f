/*
 * Callback object that takes a View, ignores it and does nothing.
 */
package com.belvetra.sfb.util.guide

import android.view.View

object RenderAllViewNoOp3 : (View) -> Unit {
    override fun invoke(it: View) {

    }

}
