/*
 * When an image's move animation ends, hides it, removes it from the overlay about a second later
 * and adds one to a shared counter. The overlay itself is removed once the count reaches
 * childCount and the ending image is tagged with childCount.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.animation.Animation
import android.widget.ImageView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.view.commenView.CommenCustomView
import kotlin.jvm.internal.Ref

class TranslateAnimateListener(
    private val imageView: ImageView,
    private val loopCount: Ref.IntRef,
    private val childCount: Int,
    private val frontView: CommenCustomView.Builder
) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        imageView.clearAnimation()
        imageView.setVisible(false)
        Handler().postDelayed({
            Handler().post {
                frontView.view.removeView(imageView)
            }

        },1000)
        ++loopCount.element
        // Both conditions must hold: with childCount 4, the fourth end removes the overlay only if
        // that image's Int tag is 4.
        if (loopCount.element == childCount && imageView.tag as Int == childCount) {
            Handler().post {
                frontView.removeSelf()
            }

        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}
