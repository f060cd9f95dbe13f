package com.belvetra.lib.tools

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One weekday of a weekday selection.
 */
data class SelectWeekdayModel(
    var weekday: String = "",
    var select: Boolean = false
)

/**
 * Whether [end] (read with [pattern]) lies on the same day as [start], i.e. not before it. Texts
 * that can't be read count as the same day.
 */
fun isSameDay(start: String, end: String, pattern: String): Boolean {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    return try {
        !format.parse(end)!!.before(format.parse(start))
    } catch (e: ParseException) {
        true
    }
}
