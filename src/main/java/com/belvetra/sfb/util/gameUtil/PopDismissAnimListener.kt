/*
 * Animation listener that, when the animation ends, makes the view fully transparent and then runs
 * the given callback; start and repeat events do nothing.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import android.view.animation.Animation

class PopDismissAnimListener(private val view: View, private val call: () -> Unit) : Animation.AnimationListener{
    override fun onAnimationRepeat(animation: Animation?) {
    }
    override fun onAnimationEnd(animation: Animation?) {
        // Alpha is set before call() runs, so the callback already sees the view hidden.
        view.alpha=0f
        call()
    }
    override fun onAnimationStart(animation: Animation?) {
    }
}
