/*
 * Formats timestamps with SimpleDateFormat in the default locale, and turns a time into a short
 * label chosen by comparing it with the current calendar date.
 */
package com.belvetra.sfb.view

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object WechatTimeUtil {

    fun dateFormat(date: Date?, pattern: String?): String {
        return SimpleDateFormat(pattern).format(date)
    }

    fun getTime(time: Long, pattern: String?): String {
        return dateFormat(
            Date(time), pattern
        )
    }

    fun getTimeString(l: Long): String? {
        val strs = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        var result: String = ""
        return try {
            val todayCalendar = Calendar
                .getInstance()
            val otherCalendar = Calendar
                .getInstance()
            otherCalendar.timeInMillis = l

            if (todayCalendar[Calendar.YEAR] == otherCalendar[Calendar.YEAR]) {
                if (todayCalendar[Calendar.MONTH] == otherCalendar[Calendar.MONTH]) {
                    // Only the day-of-month difference within the same month is checked. For
                    // example, today the 10th and l the 8th gives 2, which selects a weekday name,
                    // while a later day this month gives a negative value and falls to else.
                    when (todayCalendar[Calendar.DAY_OF_MONTH] -
                            otherCalendar[Calendar.DAY_OF_MONTH]) {
                        0 ->
                            result = getTime(l, "HH:mm")
                        1 ->
                            result = "昨天 "

                        2, 3, 4, 5, 6 -> {
                            // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes
                            // strs starting at 周日.
                            result = strs[otherCalendar[Calendar.DAY_OF_WEEK] - 1]
                        }
                        else -> result = getTime(l, "M月d日")
                    }
                } else {
                    result = getTime(l, "M月d日")
                }
            } else {
                result = getTime(l, "yyyy年M月d日")
            }

            result
        } catch (e: Exception) {
            ""
        }
    }
}
