package animation

import android.content.Context
import anim.OnFlyEnd
import anim.cardWindow
import anim.fly
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.gameUtil.RoomViewRender

/**
 * Game room settlement: won card index of cards flies from the table centre (from) to the
 * winner's seat (to) and goes when it lands.
 */
class CardGiveAction(
    private val context: Context,
    private val cards: List<String>,
    private val index: Int,
    private val render: RoomViewRender,
    private val to: IntArray,
    private val from: IntArray,
    private val showPreSet: Boolean
) : Runnable {
    override fun run() {
        val (window, image) = cardWindow(context, render.mGameView.rootCardview, from,
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f))
        image.setImageResource(CardsUtil.getCardImgById(context, cards[index]))
        fly(window, from, to, 300, OnFlyEnd { render.mHandler.post { render.mGameView.rootCardview.removeView(window) } })
    }
}
