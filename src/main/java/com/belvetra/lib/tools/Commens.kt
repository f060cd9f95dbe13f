/*
 * Gives the current time as the decimal text of epoch milliseconds.
 */
package com.belvetra.lib.tools

import java.text.DateFormat
import java.text.SimpleDateFormat

private val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

fun getUTCTimeStr(): String {
    return System.currentTimeMillis().toString()
}
