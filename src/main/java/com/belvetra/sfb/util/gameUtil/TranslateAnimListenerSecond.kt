/*
 * Handles the end of one image's translate animation in a group on a CommenCustomView overlay. The
 * image is hidden and detached a second later, and a shared counter is bumped, so the overlay is
 * removed after childCount animations end.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.animation.Animation
import android.widget.ImageView
import com.belvetra.lib.setVisible
import com.belvetra.sfb.view.commenView.CommenCustomView
import kotlin.jvm.internal.Ref

class TranslateAnimListenerSecond(
    private val imageView: ImageView,
    private val render: RoomViewRender,
    private val loopCount: Ref.IntRef,
    private val childCount: Int,
    private val frontView: CommenCustomView.Builder
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        imageView.clearAnimation()
        imageView.setVisible(false)
        render.mHandler.postDelayed({
            render.mHandler.post {
                frontView.view.removeView(imageView)
            }
        }, 1000)

        // With childCount 3, the third end triggers removal, but only if that image's tag is the
        // Int 3.
        loopCount.element++
        if (loopCount.element == childCount) {
            val tag: Int = imageView.tag as Int
            if (tag == childCount) {
                render.mHandler.post {
                    frontView.removeSelf()
                }
            }
        }

    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
