/*
 * Listens for the end of one dealt-card animation and updates the seat's hand display. On end it
 * shows the count label and adds one to it, then sets the image for this card slot. It fires the
 * completion callback only for the last card of the last seat, and removes the animated layout 300
 * ms later through the render's handler. Reading outCardList.element at end time means the
 * listener uses whatever list the holder contains then.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import kotlin.jvm.internal.Ref

// 发牌动画监听，更新手牌数量和牌面，并移除动画布局
class CardGiveAnimationListener(
    private val elem: ViewMySetCardsBinding,
    private val index: Int,
    private val outCardList: Ref.ObjectRef<MutableList<ImageView>>,
    private val context: Context,
    private val newCard: MutableList<String>,
    private val render: RoomViewRender,
    private val cardCount: Int,
    private val call: () -> Unit,
    private val rl: LinearLayout
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
            // 显示背面点数，发完修改显示值
            if (elem.userCardNum.visibility != View.VISIBLE) {
                elem.userCardNum.setVisible(true)
            }
            // 手牌数量增加
            if (elem.userCardNum.text != "") {
                // A non-empty label is parsed and incremented, e.g. "3" becomes "4"; text that is
                // not numeric makes toInt throw.
                elem.userCardNum.text = (elem.userCardNum.text.toString().toInt() + 1).toString()
            } else {
                // With an empty label the count comes from the index, so index 0 shows "1".
                elem.userCardNum.text = (index + 1).toString()
            }
            // 更改手牌手牌信息
            if (outCardList.element.size > 0) {
                // Index -1 maps to slot 0 in both the image list and newCard, and an empty image
                // list skips this step.
                outCardList.element[if (index == -1) 0 else index].setImageResource(
                    CardsUtil.getCardImgById(
                        context,
                        newCard[if (index == -1) 0 else index]
                    )
                )
            }
            // The callback runs only when the label's tag equals the last seat index and this is
            // the final card, e.g. 4 seats and 5 cards need tag 3 and index 4.
            if (elem.userCardNum.tag == render.mListSeats.size - 1) {
                if(index == cardCount -1) {
                    call()
                }
            }
            render.mHandler.postDelayed({ render.mGameView.rootCardview.removeView(rl);}, 300)
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
