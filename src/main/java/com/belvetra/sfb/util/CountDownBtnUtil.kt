/*
 * Runs one shared countdown that ticks once per second and reports each remaining value to a
 * callback on the main thread. start resets the shared count, replaces any existing Timer and
 * schedules a task with no initial delay, so the first tick fires at once. Each tick moves to the
 * main thread, decrements the count, reports it, and cancels the timer when it reaches zero. stop
 * cancels the timer and clears both fields, so the next start builds a fresh one. Only one
 * countdown runs at a time, and a later start overrides an earlier one.
 */
package com.belvetra.sfb.util

import com.blankj.utilcode.util.ActivityUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CountDownBtnUtil {
    /**
     * Null only before the first start or after stop. A countdown that ends by itself cancels this
     * Timer but leaves it set, so the next start takes the replacement branch.
     */
    private var timer: Timer? = null
    /**
     * Remaining count, read and decremented by every tick; start overwrites it with the caller's
     * value.
     */
    private var countDownTime = 0
    fun start(countDownTime: Int, call: (count: Int) -> Unit) {
        // The delay is 0 and the period is 1000 ms, so start(3) reports 2 at once, then 1 and 0 a
        // second apart, and cancels after 0. The starting value itself is never reported.
        if (timer == null) {
            timer = Timer()
            this.countDownTime = countDownTime
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // If ActivityUtils.getTopActivity() returns null, the tick is posted through GlobalScope on
                    // Dispatchers.Main; otherwise it goes through that object's runOnUiThread.
                    // Either way, the count changes and the callback runs on the main thread.
                    if (ActivityUtils.getTopActivity() == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            CountDownBtnUtil.countDownTime--
                            if (CountDownBtnUtil.countDownTime == -1) {
                                CountDownBtnUtil.countDownTime = 0
                                call.invoke(CountDownBtnUtil.countDownTime)
                                timer?.cancel()
                                return@launch
                            } else {
                                call.invoke(CountDownBtnUtil.countDownTime)
                                if (CountDownBtnUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    } else {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            CountDownBtnUtil.countDownTime--
                            if (CountDownBtnUtil.countDownTime == -1) {
                                CountDownBtnUtil.countDownTime = 0
                                call.invoke(CountDownBtnUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            } else {
                                call.invoke(CountDownBtnUtil.countDownTime)
                                if (CountDownBtnUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    }
                }

            }, 0, 1000)
        } else {
            // Replacement path: the old Timer and its queued task are discarded before a new one
            // is built, so no further ticks are scheduled for the old callback. The ticks then
            // behave exactly as in the first branch.
            timer?.cancel()
            timer?.purge()
            timer = null
            timer = Timer()
            this.countDownTime = countDownTime
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (ActivityUtils.getTopActivity() == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            CountDownBtnUtil.countDownTime--
                            if (CountDownBtnUtil.countDownTime == -1) {
                                CountDownBtnUtil.countDownTime = 0
                                call.invoke(CountDownBtnUtil.countDownTime)
                                timer?.cancel()
                                return@launch
                            } else {
                                call.invoke(CountDownBtnUtil.countDownTime)
                                if (CountDownBtnUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    } else {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            CountDownBtnUtil.countDownTime--
                            if (CountDownBtnUtil.countDownTime == -1) {
                                CountDownBtnUtil.countDownTime = 0
                                call.invoke(CountDownBtnUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            } else {
                                call.invoke(CountDownBtnUtil.countDownTime)
                                if (CountDownBtnUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    }
                }

            }, 0, 1000)
        }

    }

    /**
     * Stops without a final callback. Clearing timer lets the next start take the first branch.
     */
    fun stop(){
        timer?.cancel()
        countDownTime=0
        timer=null
    }
}
