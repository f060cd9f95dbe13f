/*
 * Animation listener whose start, repeat and end callbacks are all empty, so attaching it adds no
 * behaviour.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.animation.Animation

class GameViewEventBoardAnimation1 : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
