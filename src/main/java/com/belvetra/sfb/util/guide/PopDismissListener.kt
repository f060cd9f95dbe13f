/*
 * When the animation ends, the listener hides the given view and then runs the callback.
 */
package com.belvetra.sfb.util.guide

import android.view.View
import android.view.animation.Animation

class PopDismissListener(private val view: View, private val call:()->Unit) :
    Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // Alpha reaches zero before call runs, so the callback sees the view invisible.
        view.alpha = 0f
        call()
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}
