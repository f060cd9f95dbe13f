package com.belvetra.sfb.activity.guide

/**
 * Stateless, so one shared object serves wherever an empty callback is needed.
 */
object TipsOutGreenCardAction : () -> Unit {
    // No follow-up step after this tip.
    override fun invoke() {
    }
}
