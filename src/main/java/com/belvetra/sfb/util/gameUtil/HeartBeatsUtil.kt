/*
 * Holds one countdown shared by both heartbeat tasks, and the java.util.Timer that runs them once
 * per second with the first tick immediate. A fresh start schedules the exact-zero task, and a
 * restart while a timer exists schedules the repeating expired task. heartCall must run before any
 * tick fires, because callToUpdate is lateinit.
 */
package com.belvetra.sfb.util.gameUtil

import java.util.Timer

object HeartBeatsUtil {
    const val DEFAULT_DURATION = 10
    const val DEFAULT_DURATION_OFFSET = 5
    const val PUT_PRICE_RET_DURATION = 15
    internal var timeScope: Int = DEFAULT_DURATION_OFFSET
    private var mTimer: Timer? = null
    lateinit var callToUpdate: () -> Unit
    fun updateTimeScope_(add: Int) {
        stopHeartBeats_()
        // Because stopping clears mTimer first, this always schedules the exact-zero task. For
        // example, add 10 gives 15, and the callback fires on the fifteenth tick, about 14 seconds
        // later.
        timeScope = (DEFAULT_DURATION_OFFSET + add)
        startHeartBeat_()
    }

    fun increaseTimeScope(add: Int) {
        if (mTimer != null && timeScope != 0) {
            timeScope += add
        }
    }

    fun heartCall(call: () -> Unit) {
        callToUpdate = call
    }

    fun startHeartBeat_() {
        if (mTimer == null) {
            mTimer = Timer()
            mTimer?.schedule(HeartBeatExactTask(), 0, 1000)
        } else {
            mTimer?.cancel()
            mTimer?.purge()
            mTimer = Timer()
            mTimer?.schedule(HeartBeatExpiredTask(), 0, 1000)
        }
    }

    fun stopHeartBeats_() {
        timeScope = 0
        mTimer?.cancel()
        mTimer = null
    }
}
