/*
 * When a card animation ends, this listener runs call only if cardImg's tag equals cardIds.size
 * (for example, tag 3 with three ids). It always removes that card's container rl from
 * rootCardview.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * 集牌表现动画监听
 */
class GotCardAnimationListener(
    private val cardImg: ImageView,
    private val cardIds: MutableList<String?>,
    private val call: () -> Unit,
    private val render: RoomViewRender,
    private val rl: LinearLayout
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        val count = cardImg.tag
        if (count == cardIds.size) {
            call()
        }
        // Removal is posted to mHandler, so it runs after this callback returns.
        render.mHandler.post {
            render.mGameView.rootCardview.removeView(rl)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
