/*
 * Keeps a scaled playback clock in nanoseconds. start sets the position, unpauses and resets the
 * frame reference. Each step then advances the clock by the given or measured elapsed time
 * multiplied by factor, and adds nothing while paused.
 */
package com.kuaishou.akdanmaku.utils

class DanmakuTimer {
    private var currentNanoTime = 0L

    val currentTimeMs: Long
        get() = currentNanoTime / 1_000_000

    var lastFrameTime = 0L
        private set
    var factor = 1f
    var paused = true

    var deltaTimeSeconds = 0f

    fun start(startTimeMs: Long = currentTimeMs, factor: Float = this.factor) {
        paused = false
        currentNanoTime = startTimeMs * 1_000_000
        this.factor = factor
        lastFrameTime = getSystemTime()
    }

    fun step(deltaTimeSeconds: Float? = null) {
        val currentTime = getSystemTime()
        // Example: step(0.5f) at factor 2 adds 1,000,000,000 ns and sets deltaTimeSeconds to 1.0.
        // When paused, the duration is 0 but lastFrameTime still moves forward.
        val duration = ((if (paused) 0L else
            deltaTimeSeconds?.let { (it * 1_000_000_000).toLong() } ?: (currentTime - lastFrameTime)
                ) * factor).toLong()
        currentNanoTime += duration
        this.deltaTimeSeconds = duration / 1E9f
        lastFrameTime = currentTime
    }

    companion object {
        private fun getSystemTime() = System.nanoTime()
    }
}
