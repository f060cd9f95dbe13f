/*
 * Runs one shared countdown that reports a decremented value to a callback on the main thread once
 * per second. The java.util.Timer's first tick fires at once, so start(3) reports 2, 1 and 0 about
 * a second apart and then cancels the timer. Ticks go from the timer thread to the main thread,
 * through the top activity or else a main-dispatcher coroutine. A second start replaces the
 * running countdown, and each posted tick checks that its timer is still current, so a stopped or
 * replaced timer reports nothing more.
 */
package com.belvetra.sfb.util

import com.blankj.utilcode.util.ActivityUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Counts down once per second on the main thread and reports each value to the callback.
 */
object CountDownHeadUtil {
    /**
     * Timer of the current countdown, or null before the first start and after stop; each posted
     * tick compares it with its own timer.
     */
    private var timer: Timer? = null
    /**
     * Counter each tick decrements; start sets it, stop zeroes it.
     */
    private var countDownTime = 0

    fun start(countDownTime: Int, call: (Int) -> Unit) {
        if (timer == null) {
            Timer().also {
                timer = it
                // The parameter shadows this field, so the qualifier is what makes the write reach
                // the shared counter.
                this.countDownTime = countDownTime

                it.schedule(object : TimerTask() {
                    override fun run() {

                        // TimerTask.run executes on the timer's own thread, so the work is posted
                        // to the main thread; with no activity on top, a main-dispatcher coroutine
                        // does it.
                        if (ActivityUtils.getTopActivity() == null) {
                            GlobalScope.launch(Dispatchers.Main) {
                                // Here it is the Timer from also; a block posted before a restart
                                // or stop finds a different or null field and returns without
                                // touching the counter.
                                if (timer !== it) return@launch
                                this@CountDownHeadUtil.countDownTime -= 1
                                // -1 means the counter was already 0 before this tick, as with
                                // start(0): it is clamped, 0 is reported once and the timer is
                                // cancelled.
                                if (this@CountDownHeadUtil.countDownTime == -1) {
                                    this@CountDownHeadUtil.countDownTime = 0
                                    call(this@CountDownHeadUtil.countDownTime)
                                    timer?.cancel()
                                    return@launch
                                }
                                call(this@CountDownHeadUtil.countDownTime)
                                // The field keeps the finished timer, so a later start goes
                                // through the restart branch, where a second cancel has no effect.
                                if (this@CountDownHeadUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                            return
                        }

                        ActivityUtils.getTopActivity().runOnUiThread {
                            if (timer !== it) return@runOnUiThread
                            this@CountDownHeadUtil.countDownTime -= 1
                            if (this@CountDownHeadUtil.countDownTime == -1) {
                                this@CountDownHeadUtil.countDownTime = 0
                                call(this@CountDownHeadUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            }
                            call(this@CountDownHeadUtil.countDownTime)
                            if (this@CountDownHeadUtil.countDownTime <= 0) {
                                timer?.cancel()
                            }
                        }

                    }
                }, 0, 1000L)
            }
        } else {
            // Restart: the old countdown is cancelled and dropped before the new timer is made.
            timer?.cancel()
            timer?.purge()
            timer = null
            Timer().also {
                timer = it
                this.countDownTime = countDownTime

                it.schedule(object : TimerTask() {
                    override fun run() {

                        if (ActivityUtils.getTopActivity() == null) {
                            GlobalScope.launch(Dispatchers.Main) {
                                if (timer !== it) return@launch
                                this@CountDownHeadUtil.countDownTime -= 1
                                if (this@CountDownHeadUtil.countDownTime == -1) {
                                    this@CountDownHeadUtil.countDownTime = 0
                                    call(this@CountDownHeadUtil.countDownTime)
                                    timer?.cancel()
                                    return@launch
                                }
                                call(this@CountDownHeadUtil.countDownTime)
                                if (this@CountDownHeadUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                            return
                        }

                        ActivityUtils.getTopActivity().runOnUiThread {
                            if (timer !== it) return@runOnUiThread
                            this@CountDownHeadUtil.countDownTime -= 1
                            if (this@CountDownHeadUtil.countDownTime == -1) {
                                this@CountDownHeadUtil.countDownTime = 0
                                call(this@CountDownHeadUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            }
                            call(this@CountDownHeadUtil.countDownTime)
                            if (this@CountDownHeadUtil.countDownTime <= 0) {
                                timer?.cancel()
                            }
                        }

                    }
                }, 0, 1000L)
            }
        }
    }


    /**
     * After this, a tick already queued fails the identity check, and the next start takes the
     * first branch.
     */
    fun stop() {
        timer?.cancel()
        countDownTime = 0
        timer = null
    }
}
