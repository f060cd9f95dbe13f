/*
 * Starts a gift's flight once its image has loaded. The bitmap goes into imageViewFly, which then
 * fades from half to full opacity over 1000 ms while sliding toward fromView's spot at
 * locationEnd. At the end, FlyGiftAnimationListener takes over to pin the view in place and play
 * the SVGA effect. Cancelled or failed loads are ignored, so neither the flight nor the effect
 * happens for them.
 */
package com.belvetra.sfb.util.gameUtil

import android.graphics.Bitmap
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.nostra13.universalimageloader.core.assist.FailReason
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.commenView.CommenCustomView
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

class FlyGiftImageLoader(
    private val imageViewFly: ImageView,
    private val locationEnd: IntArray,
    private val fromView: View,
    private val render: RoomViewRender,
    private val cmdRoomGiftBean: ScriptRoomGiftParam,
    private val frontView: CommenCustomView.Builder,
) : ImageLoadingListener {
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        imageViewFly.setImageBitmap(loadedImage)
        val alphaAnimation = AlphaAnimation(0.5f, 1f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 1000L
        // TranslateAnimation offsets are relative to the view, so each delta is the target minus
        // the current position. With a target x of 120 and imageViewFly.x of 500, the view moves
        // by -380.
        val translateAnimation = TranslateAnimation(
            0f,
            (locationEnd[0] + fromView.width / 2 - imageViewFly.layoutParams.width / 2 - imageViewFly.x),
            0f,
            (locationEnd[1] + fromView.height / 2 - imageViewFly.layoutParams.height - imageViewFly.y)
        )
        translateAnimation.fillAfter = true
        translateAnimation.duration = 1000L
        // The true argument makes the set's decelerate interpolator apply to both child
        // animations. fillAfter holds the last frame until the listener sets the real position.
        val animationSet = AnimationSet(true)
        animationSet.interpolator = DecelerateInterpolator()
        animationSet.addAnimation(alphaAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.setAnimationListener(
            FlyGiftAnimationListener(
                imageViewFly,
                locationEnd,
                fromView,
                render, cmdRoomGiftBean, frontView
            )
        )
        imageViewFly.startAnimation(animationSet)
    }

    override fun onLoadingCancelled(imageUri: String?, view: View?) {
    }

    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
    }

    override fun onLoadingStarted(imageUri: String?, view: View?) {
    }
}
