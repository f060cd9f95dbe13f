/*
 * Runs a paired transition in which one view plays an outgoing animation while another plays an
 * incoming one. Both last 500 ms and keep their final transformation, and the closing view is
 * passed to setVisible(false) only when its animation ends.
 */
package com.belvetra.sfb.libgame.util

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import com.belvetra.lib.setVisible

object GameAnimationUtils {

    /**
     * @param viewCloseAnimation 需要关闭的view
     * @param viewOpenAnimationView 需要显示的view
     */
    @SuppressLint("Recycle")
    fun gameSplash(viewCloseAnimation: View, viewOpenAnimationView: View) {
        val outAnimation = CubeLeftOutAnimation()
        outAnimation.setDuration(500L)
        // Without fillAfter, each view would snap back to its untransformed state when the 500 ms
        // finishes.
        outAnimation.setFillAfter(true)
        val inAnimation = CubeRightInAnimation()
        inAnimation.setDuration(500L)
        inAnimation.fillAfter = true
        outAnimation.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // This runs only after the outgoing animation completes, so the closing view stays
                // on screen for the whole transition.
                viewCloseAnimation.setVisible(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // Both animations start back to back, so they run at the same time.
        viewCloseAnimation.startAnimation(outAnimation)
        viewOpenAnimationView.startAnimation(inAnimation)
    }

}
