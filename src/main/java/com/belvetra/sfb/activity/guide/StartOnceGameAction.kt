/*
 * Callback that starts one game through the activity's startOnceGame.
 */
package com.belvetra.sfb.activity.guide

class StartOnceGameAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.startOnceGame()
    }

}
