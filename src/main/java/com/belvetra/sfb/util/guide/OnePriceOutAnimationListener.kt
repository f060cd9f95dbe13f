/*
 * When a played card's fly-out animation ends, shows the out-card area and removes the temporary
 * animated image from the root layout 200 ms later.
 */
package com.belvetra.sfb.util.guide

import android.os.Handler
import android.view.animation.Animation
import android.widget.ImageView
import com.belvetra.lib.setVisible

class OnePriceOutAnimationListener(val render: GuideRoomViewRender, val cardImg: ImageView) :
    Animation.AnimationListener {
    /**
     * The start and repeat events need no handling.
     */
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        render.mGameView.rlOutCard.setVisible(true)
        Handler().postDelayed({
            render.mGameView.rootLayout.removeView(cardImg)
        }, 200)
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

}
