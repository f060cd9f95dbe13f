/*
 * Callback that delegates to the activity's darkFalseGotCard step.
 */
package com.belvetra.sfb.activity.guide

class DarkFalseGotCardAction(private val activity: GuideGameActivity) : () -> Unit {
    override fun invoke() {
        activity.darkFalseGotCard()
    }
}
