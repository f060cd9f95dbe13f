package anim

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.util.gameUtil.CardGiveAnimationListener
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.gameUtil.RoomViewRender
import com.belvetra.sfb.util.gameUtil.TranslateAnimListenerFirst
import com.belvetra.sfb.util.gameUtil.TranslateAnimListenerSecond
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.CoinFlyEndListener
import com.belvetra.sfb.util.guide.CoinFlyBackEndListener
import com.belvetra.sfb.view.commenView.CommenCustomView
import kotlin.jvm.internal.Ref

/*
 * The flights that the renders post on their handlers: a card or coin image is put at a window
 * position on an overlay and moved by a TranslateAnimation to another one; the end of the
 * animation is handled by the render's listeners (CardGiveAnimationListener, TranslateAnim...).
 */

/** A card-sized window holding one image at the window position start, added to parent. */
internal fun cardWindow(context: Context, parent: ViewGroup, start: IntArray, width: Int, height: Int): Pair<LinearLayout, ImageView> {
    val window = LinearLayout(context)
    val lp = FrameLayout.LayoutParams(width, height)
    lp.leftMargin = start[0]
    lp.topMargin = start[1]
    window.layoutParams = lp
    val image = ImageView(context)
    image.layoutParams = LinearLayout.LayoutParams(width, height)
    window.addView(image)
    parent.addView(window)
    return window to image
}

/** Moves view by (end - start) in duration ms, then calls listener. */
internal fun fly(view: View, start: IntArray, end: IntArray, duration: Long, listener: Animation.AnimationListener) {
    val animation = TranslateAnimation(0f, (end[0] - start[0]).toFloat(), 0f, (end[1] - start[1]).toFloat())
    animation.duration = duration
    animation.fillAfter = true
    animation.setAnimationListener(listener)
    view.startAnimation(animation)
}

/** Calls end when an animation ends. */
internal class OnFlyEnd(private val end: () -> Unit) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) = end()
}

/** A coin at a window position, on the overlay, centred on the point of a view. */
internal fun coinOn(overlay: CommenCustomView.Builder, coin: ImageView, start: IntArray) {
    (coin.layoutParams as FrameLayout.LayoutParams).setMargins(start[0], start[1], 0, 0)
    overlay.view.addView(coin)
}

internal fun centreOf(point: IntArray, view: View, coin: View) =
    intArrayOf(point[0] + view.width / 2 - coin.layoutParams.width / 2, point[1] + view.height / 2 - coin.layoutParams.height / 2)

/**
 * Game room. With a seat: deals card index of a round to that seat, a card back flying from the
 * pile (start) to the seat's card count (seatEnd); CardGiveAnimationListener then counts it and
 * turns my new card face up. With views and card ids: the played card index flies from its slot
 * (source) to the table (dest) and goes when it lands.
 */
class CardFlyRunnable private constructor(private val action: () -> Unit) : Runnable {

    constructor(
        context: Context, start: IntArray, newCard: List<String>, index: Int, render: RoomViewRender,
        myCards: MutableList<ImageView>, seat: ViewMySetCardsBinding, mineEnd: IntArray, seatEnd: IntArray,
        count: Int, call: () -> Unit
    ) : this({
        val (window, image) = cardWindow(context, render.mGameView.rootCardview, start,
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f))
        image.setImageDrawable(render.mGameView.ivStartCard.drawable)
        val outCards = Ref.ObjectRef<MutableList<ImageView>>()
        outCards.element = myCards
        fly(window, start, seatEnd, 300, CardGiveAnimationListener(seat, index, outCards, context,
            newCard.toMutableList(), render, count, call, window))
    })

    constructor(
        context: Context, views: List<ImageView>, index: Int, cardIds: List<String>, render: RoomViewRender,
        source: IntArray, dest: IntArray
    ) : this({
        val (window, image) = cardWindow(context, render.mGameView.rootCardview, source, views[index].width, views[index].height)
        image.setImageResource(CardsUtil.getCardImgById(context, cardIds[index]))
        fly(window, source, dest, 300, OnFlyEnd { render.mHandler.post { render.mGameView.rootCardview.removeView(window) } })
    })

    override fun run() = action()
}

/** Game room: a coin flies from fromRect to the middle of aniParentView at targetAniPoint. */
class FlyAnimRunnable(
    private val animView: ImageView,
    private val targetAniPoint: IntArray,
    private val aniParentView: View,
    private val animalFrameLayout: CommenCustomView.Builder,
    private val isAnalyzeTo: Boolean,
    private val fromRect: IntArray,
    private val viewRender: RoomViewRender,
    private val checkTime: Ref.IntRef,
    private val size: Int
) : Runnable {
    override fun run() {
        coinOn(animalFrameLayout, animView, fromRect)
        fly(animView, fromRect, centreOf(targetAniPoint, aniParentView, animView), 800,
            TranslateAnimListenerSecond(animView, viewRender, checkTime, size, animalFrameLayout))
    }
}

/** Game room: like FlyAnimRunnable, for coins that fly back to the view they were sent from. */
class FlyAnimFromViewRunnable(
    private val animView: ImageView,
    private val targetAniPoint: IntArray,
    private val aniParentView: View,
    private val animalFrameLayout: CommenCustomView.Builder,
    private val fromRect: IntArray,
    private val viewRender: RoomViewRender,
    private val checkTime: Ref.IntRef,
    private val size: Int
) : Runnable {
    override fun run() {
        coinOn(animalFrameLayout, animView, fromRect)
        fly(animView, fromRect, centreOf(targetAniPoint, aniParentView, animView), 800,
            TranslateAnimListenerFirst(animView, viewRender, checkTime, size, animalFrameLayout))
    }
}

/** Tutorial: a coin flies from the middle of fromView (at from) to the window position to. */
class GuideCoinFlyRunnable(
    private val coin: ImageView,
    private val from: IntArray,
    private val fromView: View,
    private val overlay: CommenCustomView.Builder,
    private val to: IntArray,
    private val render: GuideRoomViewRender,
    private val count: Ref.IntRef,
    private val num: Int
) : Runnable {
    override fun run() {
        val start = centreOf(from, fromView, coin)
        coinOn(overlay, coin, start)
        fly(coin, start, to, 800, CoinFlyEndListener(count, overlay))
    }
}

/** Tutorial, reverse way: a coin flies from the middle of fromView (at from) back to to. */
class GuideCoinFlyBackRunnable(
    private val coin: ImageView,
    private val from: IntArray,
    private val fromView: View,
    private val overlay: CommenCustomView.Builder,
    private val isReverse: Boolean,
    private val to: IntArray,
    private val render: GuideRoomViewRender,
    private val count: Ref.IntRef,
    private val num: Int
) : Runnable {
    override fun run() {
        val start = centreOf(from, fromView, coin)
        coinOn(overlay, coin, start)
        fly(coin, start, to, 800, CoinFlyBackEndListener(count, overlay))
    }
}

/**
 * Tutorial deal: card index of a round flies from the pile (start) to the seat's card count
 * (seatEnd); on landing the seat's count goes up, my new card index turns face up, and after the
 * last seat's last card call runs (as CardGiveAnimationListener does in the game room).
 */
class CardGiveRunnable(
    private val context: Context,
    private val start: IntArray,
    private val newCard: List<String>,
    private val index: Int,
    private val render: GuideRoomViewRender,
    private val myCards: List<ImageView>,
    private val seat: ViewMySetCardsBinding,
    private val mineEnd: IntArray,
    private val seatEnd: IntArray,
    private val count: Int,
    private val call: () -> Unit
) : Runnable {
    override fun run() {
        val (window, image) = cardWindow(context, render.mGameView.rootLayout, start,
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f))
        image.setImageDrawable(render.mGameView.ivStartCard.drawable)
        fly(window, start, seatEnd, 300, OnFlyEnd {
            seat.userCardNum.setVisible(true)
            seat.userCardNum.text = if (seat.userCardNum.text != "") {
                (seat.userCardNum.text.toString().toInt() + 1).toString()
            } else {
                (index + 1).toString()
            }
            if (myCards.isNotEmpty()) {
                myCards[index].setImageResource(CardsUtil.getCardImgById(context, newCard[index]))
            }
            if (seat.userCardNum.tag == render.mListSeatCards.size - 1 && index == count - 1) {
                call()
            }
            Handler().postDelayed({ render.mGameView.rootLayout.removeView(window) }, 300)
        })
    }
}
