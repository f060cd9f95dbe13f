package com.belvetra.lib.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time texts in the device's time zone. Times are milliseconds.
 */
object DateFormatUtils {

    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm"

    fun formatDate(date: Date, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }

    fun formatDate(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)

    fun format(millis: Long, pattern: String): String = formatDate(millis, pattern)

    fun formatMillis(millis: Long, pattern: String): String = formatDate(millis, pattern)

    fun formatTime(millis: Long, pattern: String = DEFAULT_PATTERN): String = formatDate(millis, pattern)

    fun formatTimestamp(millis: Long): String = formatDate(millis, DEFAULT_PATTERN)

    fun getFormatTime(millis: Long, pattern: String): String = formatDate(millis, pattern)

    /**
     * A stamp for file names, e.g. 20240131235959.
     */
    fun getCurrentTime(): String = formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss")

    /**
     * The [count] days before today, newest first.
     */
    fun getFormatTimes(pattern: String, count: Int): List<String> {
        val calendar = Calendar.getInstance()
        val list = ArrayList<String>()
        for (i in 1..count) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
            list.add(formatDate(calendar.time, pattern))
        }
        return list
    }

    /**
     * The keys "yyyyww" (week-based year, week from Monday) of the last 10 weeks, oldest first, so
     * the last one is the current week.
     */
    fun getYearsWeek(): List<String> {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.minimalDaysInFirstWeek = 4
        val list = ArrayList<String>()
        for (i in 0 until 10) {
            list.add(0, String.format(Locale.US, "%d%02d", calendar.weekYear, calendar.get(Calendar.WEEK_OF_YEAR)))
            calendar.add(Calendar.WEEK_OF_YEAR, -1)
        }
        return list
    }

    /**
     * Time left from [nowMillis] to [endSeconds] (seconds): "N天", "N小时" or "N分钟".
     */
    fun getRemainTime(endSeconds: Int, nowMillis: Long): String {
        val remain = endSeconds * 1000L - nowMillis
        val day = remain / (24 * 3600 * 1000L)
        val hour = remain / (3600 * 1000L)
        return when {
            day > 0 -> "${day}天"
            hour > 0 -> "${hour}小时"
            else -> "${remain / (60 * 1000L) + 1}分钟"
        }
    }
}
