/*
 * Measures elapsed whole seconds between startRecord and stopRecord in shared static fields.
 */
package com.belvetra.lib.tools;

import org.jetbrains.annotations.NotNull;

/**
 * 开始时间和结束时间记录工具
 **/
public final class TimeRecordUtil {
    /**
     * 0 means no recording is running; stopRecord resets it to 0.
     */
    public static long timeseconds_start = 0;
    /**
     * Whole seconds of the last stopRecord result.
     */
    public static long timeseconds_speed = 0;
    @NotNull
    public static final TimeRecordUtil INSTANCE = new TimeRecordUtil();

    private TimeRecordUtil() {
    }

    public final long getTimeseconds_speed() {
        return timeseconds_speed;
    }

    public final long getTimeseconds_start() {
        return timeseconds_start;
    }

    public final void setTimeseconds_speed(long timeseconds_speed) {
        TimeRecordUtil.timeseconds_speed = timeseconds_speed;
    }

    public final void setTimeseconds_start(long timeseconds_start) {
        TimeRecordUtil.timeseconds_start = timeseconds_start;
    }

    public static void startRecord() {
        timeseconds_speed = 0L;
        // Truncated to whole seconds.
        timeseconds_start = System.currentTimeMillis() / 1000;
    }

    public static void stopRecord() {
        long now = System.currentTimeMillis() / 1000;
        // For example, a start of 1000 and a now of 1012 give 12.
        timeseconds_speed = now - timeseconds_start;
        // no recording was started
        if (timeseconds_start == 0L) {
            timeseconds_speed = 0L;
        }

        timeseconds_start = 0L;
    }
}
