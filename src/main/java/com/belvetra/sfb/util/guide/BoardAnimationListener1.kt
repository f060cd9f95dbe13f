/*
 * Listens for the end of the score board's animation and then moves the board for real by adding
 * value to its top margin, after which it runs the given callback.
 */
package com.belvetra.sfb.util.guide

import android.view.animation.Animation
import android.widget.RelativeLayout

import com.belvetra.sfb.databinding.ActivityGuideGameBinding

internal class BoardAnimationListener1(
    private val gameView: ActivityGuideGameBinding,
    private val value: Float,
    private val call: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        gameView.llScoreBoard.clearAnimation()
        val params =
            gameView.llScoreBoard.layoutParams as RelativeLayout.LayoutParams
        // toInt truncates toward zero, so 45.7f adds 45 px and -12.9f subtracts 12.
        params.topMargin += value.toInt()
        gameView.llScoreBoard.layoutParams = params
        // The callback runs only after the new layout params are set.
        call.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
