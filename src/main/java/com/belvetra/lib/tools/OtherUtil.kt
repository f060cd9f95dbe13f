/*
 * Converts dp to pixels with the screen density and copies plain text to the clipboard.
 */
package com.belvetra.lib.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object OtherUtil {

    fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel, e.g. 10 dp
        // at density 2.75 gives 28.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun dip2px(context: Context, dpValue: Int): Int = dip2px(context, dpValue.toFloat())

    /**
     * Puts [text] on the clipboard.
     */
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
