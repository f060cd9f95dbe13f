/*
 * Forwards each call unchanged to DateFormatUtils, so both objects return the same formatted times
 * and week lists.
 */
package com.belvetra.lib.tools

/**
 * Same as the matching members of [DateFormatUtils].
 */
object TimeUtils {
    fun getFormatTime(millis: Long, pattern: String): String = DateFormatUtils.getFormatTime(millis, pattern)

    fun getFormatTimes(pattern: String, count: Int): List<String> = DateFormatUtils.getFormatTimes(pattern, count)

    fun getYearsWeek(): List<String> = DateFormatUtils.getYearsWeek()
}
