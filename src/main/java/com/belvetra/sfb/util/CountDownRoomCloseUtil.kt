/*
 * Keeps a single shared countdown and reports each decremented value to a callback on the main
 * thread once per second. start creates a java.util.Timer with no initial delay, so the first
 * report comes at once and is already one below the starting value: start(2) reports 1, then 0 a
 * second later, then cancels the timer. Each tick moves from the timer thread to the main thread
 * through the top activity or, with none, a main-dispatcher coroutine. A second start cancels the
 * running timer and begins again from the new value, and stop cancels and clears it.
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
object CountDownRoomCloseUtil {
    /**
     * Timer of the current countdown; null before the first start and after stop.
     */
    private var timer: Timer? = null
    /**
     * Counter each tick decrements; start sets it and stop zeroes it.
     */
    private var countDownTime = 0

    /**
     * A positive starting value n gives n reports over about n-1 seconds, ending with 0; n itself
     * is never reported.
     */
    fun start(countDownTime: Int, call: (Int) -> Unit) {
        if (timer == null) {
            Timer().also {
                timer = it
                // The parameter shadows this field, so the qualifier is what makes the write reach
                // the shared counter.
                this.countDownTime = countDownTime

                it.schedule(object : TimerTask() {
                    override fun run() {

                        // TimerTask.run executes on the timer's thread, so counter changes and
                        // callbacks are posted to the main thread, via a coroutine when no
                        // activity is on top.
                        if (ActivityUtils.getTopActivity() == null) {
                            GlobalScope.launch(Dispatchers.Main) {
                                this@CountDownRoomCloseUtil.countDownTime -= 1

                                // -1 means the counter was already 0 before this tick, as with
                                // start(0): it is clamped, 0 is reported once and the timer is
                                // cancelled.
                                if (this@CountDownRoomCloseUtil.countDownTime == -1) {
                                    this@CountDownRoomCloseUtil.countDownTime = 0
                                    call(this@CountDownRoomCloseUtil.countDownTime)
                                    timer?.cancel()
                                    return@launch
                                }

                                call(this@CountDownRoomCloseUtil.countDownTime)

                                // Cancelling leaves the field set, so the next start goes through
                                // the restart branch; cancelling a Timer twice has no effect.
                                if (this@CountDownRoomCloseUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                            // Ends the tick here; the activity path below would otherwise run as
                            // well.
                            return
                        }

                        ActivityUtils.getTopActivity().runOnUiThread {
                            this@CountDownRoomCloseUtil.countDownTime -= 1

                            if (this@CountDownRoomCloseUtil.countDownTime == -1) {
                                this@CountDownRoomCloseUtil.countDownTime = 0
                                call(this@CountDownRoomCloseUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            }

                            call(this@CountDownRoomCloseUtil.countDownTime)

                            if (this@CountDownRoomCloseUtil.countDownTime <= 0) {
                                timer?.cancel()
                            }
                        }

                    }
                }, 0, 1000L)
            }
        } else {
            // Restart: the old timer is cancelled and dropped before a new one is made with the
            // new starting value.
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
                                this@CountDownRoomCloseUtil.countDownTime -= 1

                                if (this@CountDownRoomCloseUtil.countDownTime == -1) {
                                    this@CountDownRoomCloseUtil.countDownTime = 0
                                    call(this@CountDownRoomCloseUtil.countDownTime)
                                    timer?.cancel()
                                    return@launch
                                }

                                call(this@CountDownRoomCloseUtil.countDownTime)

                                if (this@CountDownRoomCloseUtil.countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                            return
                        }

                        ActivityUtils.getTopActivity().runOnUiThread {
                            this@CountDownRoomCloseUtil.countDownTime -= 1

                            if (this@CountDownRoomCloseUtil.countDownTime == -1) {
                                this@CountDownRoomCloseUtil.countDownTime = 0
                                call(this@CountDownRoomCloseUtil.countDownTime)
                                timer?.cancel()
                                return@runOnUiThread
                            }

                            call(this@CountDownRoomCloseUtil.countDownTime)

                            if (this@CountDownRoomCloseUtil.countDownTime <= 0) {
                                timer?.cancel()
                            }
                        }

                    }
                }, 0, 1000L)
            }
        }
    }


    /**
     * Clearing the field lets the next start take the first branch.
     */
    fun stop() {
        timer?.cancel()
        countDownTime = 0
        timer = null
    }
}
