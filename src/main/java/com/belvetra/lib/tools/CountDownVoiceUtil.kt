/*
 * Runs a single shared once-per-second countdown and reports each remaining value to a callback on
 * the main thread. start replaces any existing timer with a new one that fires immediately and
 * then every 1000 ms. Each tick posts to the UI thread, where it decrements the shared counter,
 * reports it and cancels the timer at zero. stop clears the state so the next start begins fresh.
 */
package com.belvetra.lib.tools

import com.blankj.utilcode.util.ActivityUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object CountDownVoiceUtil {

    /**
     * Stays non-null after the timer cancels itself at zero; only stop clears it.
     */
    private var timer: Timer? = null
    private var countDownTime: Int = 0

    /**
     * The first tick runs with no delay, so the callback never receives time itself: start(3)
     * reports 2, 1 and 0 at about 0, 1 and 2 seconds, then cancels.
     */
    fun start(time: Int, call: (Int) -> Unit) {
        if (timer == null) {
            timer = Timer()
            countDownTime = time
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // With no foreground activity, a main-dispatcher coroutine is used instead of
                    // runOnUiThread, so the callback still runs on the main thread.
                    if (ActivityUtils.getTopActivity() == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            countDownTime--
                            if (countDownTime == -1) {
                                countDownTime = 0
                                call.invoke(countDownTime)
                                timer?.cancel()
                            } else {
                                call.invoke(countDownTime)
                                // Cancels after the final 0; a negative start reports its
                                // decremented value once and also stops here.
                                if (countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    } else {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            countDownTime -= 1
                            if (countDownTime == -1) {
                                countDownTime = 0
                                call.invoke(countDownTime)
                                timer?.cancel()
                            } else {
                                call.invoke(countDownTime)
                                if (countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    }
                }

            }, 0, 1000)
        } else {
            // Also taken after a countdown has finished on its own, because the cancelled timer is
            // still stored.
            timer?.cancel()
            timer?.purge()
            timer = null
            timer = Timer()
            countDownTime = time
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (ActivityUtils.getTopActivity() == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            countDownTime--
                            if (countDownTime == -1) {
                                countDownTime = 0
                                call.invoke(countDownTime)
                                timer?.cancel()
                            } else {
                                call.invoke(countDownTime)
                                if (countDownTime <= 0) {
                                    timer?.cancel()
                                }
                            }
                        }
                    } else {
                        ActivityUtils.getTopActivity().runOnUiThread {
                            countDownTime -= 1
                            if (countDownTime == -1) {
                                countDownTime = 0
                                call.invoke(countDownTime)
                                timer?.cancel()
                            } else {
                                call.invoke(countDownTime)
                                if (countDownTime <= 0) {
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
     * Leaves timer null, so the next start takes the first branch.
     */
    fun stop() {
        timer?.cancel()
        countDownTime = 0
        timer = null
    }
}
