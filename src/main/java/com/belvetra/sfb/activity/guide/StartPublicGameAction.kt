/*
 * Callback that starts the public game through activity.startPublicGame.
 */
package com.belvetra.sfb.activity.guide

class StartPublicGameAction(val activity : GuideGameActivity) : () -> Unit {

    override fun invoke() {
        activity.startPublicGame()
    }

}
