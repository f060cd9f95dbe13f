/*
 * Finishes a gift's flight. When the fly animation ends, it moves imageViewFly to where the
 * translation left it and hands the gift to render.playSvgaAnimation; start and repeat events are
 * ignored.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.belvetra.sfb.util.ScriptRoomGiftParam
import com.belvetra.sfb.view.commenView.CommenCustomView

class FlyGiftAnimationListener(
    private val imageViewFly: ImageView,
    private val locationEnd: IntArray,
    private val fromView: View,
    private val render: RoomViewRender,
    private val cmdRoomGiftBean: ScriptRoomGiftParam,
    private val frontView: CommenCustomView.Builder,
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // View animations only change drawing, so x and y are set to the same target
        // FlyGiftImageLoader translated to: centered over fromView horizontally, with the bottom
        // edge at its vertical center. With locationEnd (100, 200), fromView 80 by 80 and a 40 by
        // 40 image, x = 120 and y = 200.
        imageViewFly.x =
            (locationEnd[0] + fromView.width / 2 - imageViewFly.layoutParams.width / 2).toFloat()
        imageViewFly.y =
            (locationEnd[1] + fromView.height / 2 - imageViewFly.layoutParams.height).toFloat()
        render.playSvgaAnimation(
            imageViewFly,
            cmdRoomGiftBean,
            locationEnd,
            frontView
        )
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
