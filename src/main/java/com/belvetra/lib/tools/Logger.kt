/*
 * Forwards messages to Android's Log; e takes the message before the tag, unlike d.
 */
package com.belvetra.lib.tools

import android.util.Log

object Logger {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String, tag: String) {
        Log.e(tag, msg)
    }
}
