/*
 * Animation listener that ignores start and repeat. When the animation ends, it removes the given
 * overlay 100 ms later and adds one to a shared counter.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.animation.Animation
import com.belvetra.sfb.view.commenView.CommenCustomView
import kotlin.jvm.internal.Ref

class CoinFlyBackEndListener(
    private val loopCount: Ref.IntRef,
    private val frontView: CommenCustomView.Builder
) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {

        Handler().postDelayed({
            frontView.removeSelf()
        },100)

        // The counter rises at once, before the delayed removal has run.
        ++loopCount.element
    }

    override fun onAnimationStart(animation: Animation?) {
    }

}
