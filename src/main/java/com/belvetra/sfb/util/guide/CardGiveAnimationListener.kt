/*
 * When one card's deal animation ends, this listener updates the seat's count label, sets the card
 * image at index from newCard, and detaches the temporary layout rl from the game root 300 ms
 * later. call fires only when this seat's tag equals the last index of render.mListSeats and index
 * is cardCount - 1.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.util.gameUtil.CardsUtil
import kotlin.jvm.internal.Ref

class CardGiveAnimationListener(
    private var elem: ViewMySetCardsBinding,
    private var index: Int,
    private val outCardList: Ref.ObjectRef<List<ImageView>>,
    private val context: Context,
    private val newCard: List<String>,
    private val render: GuideRoomViewRender,
    private val cardCount: Int,
    private val call: () -> Unit,
    private val rl: LinearLayout
) :
    Animation.AnimationListener {
    override fun onAnimationStart(p0: Animation?) {

    }

    override fun onAnimationEnd(p0: Animation?) {
        if (elem.userCardNum.visibility == View.GONE) {
            elem.userCardNum.setVisible(true)
        }
        // An empty label means no card has been counted yet, so it starts at index + 1 (index 0
        // gives "1"); otherwise the shown number is parsed and incremented, so "3" becomes "4".
        if (elem.userCardNum.text != "") {
            elem.userCardNum.text =
                (Integer.parseInt(elem.userCardNum.text.toString()) + 1).toString()
        } else {
            elem.userCardNum.text = (index + 1).toString()
        }

        // An empty outCardList skips the image update; otherwise index must be valid in both
        // outCardList and newCard.
        if (outCardList.element.size > 0) {
            outCardList.element[index].setImageResource(CardsUtil.getCardImgById(context, newCard[index]))
        }

        if (elem.userCardNum.tag == render.mListSeats.size - 1) {
            // 最后一个座位的最后一张牌发完后回调
            if (index == cardCount - 1) {
                this.call.invoke()
            }


        }

        // The no-argument Handler uses the calling thread's looper, so rl is detached 300 ms after
        // the animation ends.
        val handler = Handler()
        handler.postDelayed(Runnable { render.mGameView.rootLayout.removeView(rl) }, 300)

    }

    override fun onAnimationRepeat(p0: Animation?) {

    }
}
