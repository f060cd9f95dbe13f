/*
 * Runs a once-per-second countdown shared across callers and delivers each remaining value to a
 * callback on the main thread, with only the most recent start in effect. start resets the count,
 * discards any previous Timer, and schedules a task with no initial delay. Its ticks move to the
 * main thread, decrement the count, report it, and cancel when it reaches zero. Each task captures
 * the Timer it was scheduled on and ignores ticks once the field points elsewhere, so work posted
 * by a replaced timer does not touch the new count. There is no stop, and a finished countdown
 * keeps its Timer set until the next start replaces it.
 */
package com.belvetra.sfb.util

import com.blankj.utilcode.util.ActivityUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CountDownHeadRoundUtil {
    /**
     * Identity of the live Timer. Ticks compare against it to decide whether they still belong to
     * the current countdown.
     */
    private var timer: Timer? = null
    /**
     * Shared remaining count, changed only by start and by ticks that pass the identity check.
     */
    private var countDownTime = 0
    fun start(countDownTime: Int, call: (count: Int) -> Unit) {
        if (timer == null) {
            // Captured by the task below and kept as a local, so the comparison uses this exact
            // instance even after timer is reassigned.
            val newTimer = Timer()
            timer = newTimer
            this.countDownTime = countDownTime
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // Both paths decrement and call back on the main thread. GlobalScope on
                    // Dispatchers.Main is used only when ActivityUtils.getTopActivity() gives null.
                    if (ActivityUtils.getTopActivity() == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            // A tick may already be queued on the main thread when start swaps in
                            // a new Timer. Timer.cancel does not recall work already posted there,
                            // so this check drops that tick instead of letting it decrement the
                            // new count.
                            if (timer !== newTimer) return@launch
                            CountDownHeadRoundUtil.countDownTime--
                            if (CountDownHeadRoundUtil.countDownTime == -1) {
                                CountDownHeadRoundUtil.countDownTime = 0
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                timer?.cancel()
                                return@launch
                            } else {
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                if (CountDownHeadRoundUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    } else {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            if (timer !== newTimer) return@runOnUiThread
                            CountDownHeadRoundUtil.countDownTime--
                            if (CountDownHeadRoundUtil.countDownTime == -1) {
                                CountDownHeadRoundUtil.countDownTime = 0
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            } else {
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                if (CountDownHeadRoundUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    }
                }

            }, 0, 1000)
        } else {
            // The replacement path mirrors the first branch. cancel and purge drop the old task
            // from its queue, and the fresh local newTimer makes any ticks already posted by the
            // old task fail the identity check.
            timer?.cancel()
            timer?.purge()
            timer = null
            val newTimer = Timer()
            timer = newTimer
            this.countDownTime = countDownTime
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (ActivityUtils.getTopActivity() == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            if (timer !== newTimer) return@launch
                            CountDownHeadRoundUtil.countDownTime--
                            if (CountDownHeadRoundUtil.countDownTime == -1) {
                                CountDownHeadRoundUtil.countDownTime = 0
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                timer?.cancel()
                                return@launch
                            } else {
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                if (CountDownHeadRoundUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    } else {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            if (timer !== newTimer) return@runOnUiThread
                            CountDownHeadRoundUtil.countDownTime--
                            if (CountDownHeadRoundUtil.countDownTime == -1) {
                                CountDownHeadRoundUtil.countDownTime = 0
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            } else {
                                call.invoke(CountDownHeadRoundUtil.countDownTime)
                                if (CountDownHeadRoundUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    }
                }

            }, 0, 1000)
        }
    }
}
