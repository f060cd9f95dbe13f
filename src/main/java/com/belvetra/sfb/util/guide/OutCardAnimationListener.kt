/*
 * When a card's fly-out animation ends, hides the out-card area if isEnd is set; otherwise it
 * shows that area if it is not already visible. In both cases the animated image is removed from
 * the root layout after 300 ms.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.belvetra.lib.setVisible

class OutCardAnimationListener(val isEnd: Boolean, val render: GuideRoomViewRender, val cardImg: ImageView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // isEnd takes precedence; the visibility check in the other branch only skips showing an
        // area that is already shown.
        if (isEnd) {
            render.mGameView.rlOutCard.setVisible(false)
        } else if (render.mGameView.rlOutCard.visibility != View.VISIBLE) {
            render.mGameView.rlOutCard.setVisible(true)
        }
        Handler().postDelayed({
            render.mGameView.rootLayout.removeView(cardImg)
        }, 300)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
