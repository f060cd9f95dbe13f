package com.belvetra.sfb.activity.game

/**
 * Callback that deliberately does nothing, for callers that require one.
 */
object UserJoinWaitNoop : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }

}
