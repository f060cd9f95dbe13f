/*
 * A click handler that ignores the View it receives and does nothing.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View

val DanmuViewClick: (View) -> Unit = { }
