/*
 * Runs one shared countdown that ticks once a second and passes each remaining value to a callback
 * on the main thread. Each java.util.Timer tick hands the decrement-and-report step to the top
 * activity's UI thread, or to a main-dispatcher coroutine when no activity is found. Calling start
 * again replaces the running timer, and stop clears it.
 */
package com.belvetra.sfb.util

import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * 计时器.
 */
object CountDownUtil {
    private var timer: Timer? = null
    /**
     * Remaining seconds; it is decremented only inside checkCountDownTime, which runs on the main
     * thread.
     */
    private var countDownTime = 0

    /**
     * 开始倒计时
     */
    fun start(time: Int, call: (Int) -> Unit) {
        if (null == timer) {
            timer = Timer()
            countDownTime = time
            // A delay of 0 fires the first tick at once, so start(3) reports 2, 1 and 0 about a
            // second apart and then cancels.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    val activity = ActivityUtils.getTopActivity()

                    fun checkCountDownTime() {
                        countDownTime -= 1
                        // A start time of 0 reaches -1 on the first tick; it is clamped so the
                        // callback still gets 0 once before the timer stops.
                        if (countDownTime == -1) {
                            countDownTime = 0
                            call(countDownTime)
                            timer?.cancel()
                        } else {
                            call(countDownTime)
                            if (countDownTime <= 0) {
                                timer?.cancel()
                            }
                        }
                    }
                    if (activity == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                            checkCountDownTime()
                        }
                        return
                    } else {
                        activity.runOnUiThread {
                            checkCountDownTime()
                        }
                    }
                }
            }, 0, 1000)
        } else {
            // A timer that ended by itself stays in the field, so later starts land here;
            // cancelling it again has no effect.
            timer?.cancel()
            timer?.purge()
            timer = null

            timer = Timer()
            countDownTime = time
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    val activity = ActivityUtils.getTopActivity()
                    fun checkCountDownTime() {
                        countDownTime -= 1
                        if (countDownTime == -1) {
                            countDownTime = 0
                            call(countDownTime)
                            timer?.cancel()
                        } else {
                            call(countDownTime)
                            if (countDownTime <= 0) {
                                timer?.cancel()
                            }
                        }
                    }
                    if (activity == null) {
                        GlobalScope.launch(Dispatchers.Main) {
                         checkCountDownTime()
                        }
                        return
                    } else {
                        activity.runOnUiThread {
                            checkCountDownTime()
                        }
                    }
                }
            }, 0, 1000)

        }
    }

    /**
     * 停止倒计时
     */
    fun stop() {
        // Nulling the field sends the next start through the first branch.
        timer?.cancel()
        countDownTime = 0
        timer = null
    }
}
