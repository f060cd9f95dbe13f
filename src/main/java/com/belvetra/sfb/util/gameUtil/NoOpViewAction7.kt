/*
 * Shared (View) -> Unit that discards its view argument and returns immediately.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View

object NoOpViewAction7 : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
