/*
 * Keeps the four event type strings as compile-time constants on the companion object, so they
 * need no instance.
 */
package com.belvetra.sfb.api.bean.pointconfig

class PointEventType {
    companion object {
        // Start
        const val TYPE_START = "start"
        // Pause
        const val TYPE_PAUSE = "pause"
        // Stop
        const val TYPE_STOP = "stop"
        // Resume
        const val TYPE_RESUME = "resume"
    }
}
