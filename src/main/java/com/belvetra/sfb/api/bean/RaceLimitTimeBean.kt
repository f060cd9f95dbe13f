/*
 * Holds a start time and an end time as mutable Ints, and nothing here requires startTime to come
 * before endTime.
 */
package com.belvetra.sfb.api.bean

data class RaceLimitTimeBean (var startTime:Int,var endTime:Int)
