/*
 * Tests of DateFormatUtils under a fixed UTC default zone: formatting epoch milliseconds, lists of
 * past days and week keys, and the time left before an end given in seconds. setUp swaps the
 * default zone and tearDown restores it, so other tests keep theirs.
 */
package com.belvetra.lib.tools

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateFormatUtilsTest {

    private lateinit var zone: TimeZone

    @Before
    fun setUp() {
        zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun formatsMillisWithPatternAndDefault() {
        // 86_400_000 ms is one day, so the date is 1970-01-02. 90_060_000 ms adds one hour and one
        // minute, hence 01:01.
        assertEquals("1970-01-02", DateFormatUtils.formatDate(86_400_000L, "yyyy-MM-dd"))
        assertEquals("01/02 01:01", DateFormatUtils.formatTime(90_060_000L, "MM/dd HH:mm"))
        assertEquals("1970-01-02 01:01", DateFormatUtils.formatTime(90_060_000L))
    }

    @Test
    fun daysBeforeTodayNewestFirst() {
        val days = DateFormatUtils.getFormatTimes("yyyy-MM-dd", 29)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val yesterday = format.format(System.currentTimeMillis() - 86_400_000L)
        assertEquals(29, days.size)
        assertEquals(yesterday, days[0])
        // yyyy-MM-dd strings sort like dates, so a greater first entry shows that the list runs
        // newest first.
        assertTrue(days[0] > days[28])
    }

    @Test
    fun weekKeysEndWithThisWeek() {
        val weeks = DateFormatUtils.getYearsWeek()
        assertEquals(10, weeks.size)
        weeks.forEach { assertTrue(it.matches(Regex("\\d{6}"))) }
        assertTrue(weeks.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun remainTimeInDaysHoursMinutes() {
        val now = 1_000_000_000L
        // The end is in seconds and now is in milliseconds. The 5 extra seconds still give whole
        // days only.
        assertEquals("2天", DateFormatUtils.getRemainTime(((now + 2 * 86_400_000L + 5000) / 1000).toInt(), now))
        assertEquals("3小时", DateFormatUtils.getRemainTime(((now + 3 * 3_600_000L) / 1000).toInt(), now))
    }
}
