/*
 * Animates a player's received cards flying from their on-screen slots to that player's seat card
 * list, then runs a callback once the last card has finished. `invoke` finds the target location
 * and schedules one `animateCardFly` per card id, staggered by 100 ms. Each fly builds a temporary
 * overlay on `rootLayout` that moves, shrinks and fades, then removes itself. The Ref holders are
 * read when each delayed task runs, not when `invoke` runs.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AlphaAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil

import kotlin.jvm.internal.Ref

import org.libpag.PAGView

class GotCardFlyAction(private val render: GuideRoomViewRender,
                       private val cardIds: List<String>,
                       private val userId: Long,
                       private val listCardView: Ref.ObjectRef<List<ImageView>>,
                       private val context: Context,
                       private val listCardTextView: Ref.ObjectRef<List<TextView>>,
                       private val call: () -> Unit) : () -> Unit {
    override fun invoke() {
        var mPagGot : PAGView = render.mGameView.pagGot
        mPagGot!!.setVisible(false)
        val arrayEnd : IntArray = intArrayOf(0,0)
        // Expects `userId` to occupy a seat in `posInfo`; the index picks both the seat binding
        // and the side test below.
        val seatIndex = render.mRoomData.posInfo.indexOfFirst { it.userInfo?.user_id == userId }
        // A seat on the left aims at its right list and any other seat at its left list, which is
        // why the fly offset below depends on the same side test.
        if(render.isLeft(seatIndex)){
            (render!!.mListSeatCards.get(seatIndex) as ViewMySetCardsBinding).rightList.getLocationInWindow(arrayEnd)
        }else{
            (render!!.mListSeatCards.get(seatIndex) as ViewMySetCardsBinding).leftList.getLocationInWindow(arrayEnd)
        }
        for (i in cardIds.indices) {
            // Card i starts at (i + 1) * 100 ms, so three cards start at 100, 200 and 300 ms.
            // `Handler()` binds to the calling thread's looper, so `invoke` needs a looper thread.
            Handler().postDelayed({ animateCardFly(render,listCardView,i,context,cardIds,arrayEnd,seatIndex,listCardTextView,call) }, ((i + 1) * 100).toLong())

        }
    }

    private fun animateCardFly(render: GuideRoomViewRender,
                               listCardView: Ref.ObjectRef<List<ImageView>>,
                               cardIndex: Int,
                               context: Context,
                               ids: List<String>,
                               arrayEnd: IntArray,
                               seatIndex: Int,
                               listCardTextView: Ref.ObjectRef<List<TextView>> ,
                               call: () -> Unit) {
        render.mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.CARD_FLY)
        val arrayStart = intArrayOf(0, 0)
        listCardView.element[cardIndex].getLocationInWindow(arrayStart)
        val cardFlyImage = ImageView(context)
        val flyWindow = LinearLayout(context)

        // The tag is 1-based, so only the last card's tag equals `cardIds.size`, which is how the
        // end listener spots it.
        cardFlyImage.tag = cardIndex + 1
        val frameLayout2Params = LinearLayout.LayoutParams(listCardView.element[0].width, listCardView.element[0].height)
        val frameLayoutParams = LinearLayout.LayoutParams(listCardView.element[0].width, listCardView.element[0].height)
        cardFlyImage.setImageResource(CardsUtil.getCardImgById(context, ids!![cardIndex]))
        flyWindow.layoutParams = frameLayoutParams
        cardFlyImage.layoutParams = frameLayout2Params
        frameLayoutParams.setMargins(0, 0, 0, 0)
        val leftMargin = arrayStart[0]
        val topMargin = arrayStart[1]
        // The margins pin the copy over the source card: with screen width 1080, x = 200 and card
        // width 120, the right margin is 760.
        val rightMargin = ScreenUtil.getScreenWidth(context) - arrayStart[0] - listCardView.element[0].width
        val bottomMargin = ScreenUtil.getScreenHeight(context) - listCardView.element[0].height - arrayStart[1]
        frameLayout2Params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)

        //播放飞翔动画
        flyWindow.addView(cardFlyImage)
        render.mGameView.rootLayout.addView(flyWindow)
        // With a 120 px card and 24 dp = 60 px, the ratio is 2, and the scale below shrinks the
        // copy to 0.2.
        val widthHeightRatio = listCardView.element[0].width.toFloat() / CardsUtil.dp2px(context, 24f)
        // The distance runs from start to target, less 24 dp across for non-left seats and 33 dp
        // down. With end x 900, start x 200 and 24 dp = 60 px, a right-side seat moves 640 px.
        val translateAnimation = TranslateAnimation(0f, (arrayEnd[0] - arrayStart[0] - if (render.isLeft(seatIndex)) 0 else CardsUtil.dp2px(context, 24f)).toFloat(), 0f, (arrayEnd[1] - arrayStart[1] - CardsUtil.dp2px(context, 33f)).toFloat())
        translateAnimation.duration = 1000
        translateAnimation.fillAfter = false
        val alpha = AlphaAnimation(1f, 0f)
        alpha.duration = 1000
        alpha.fillAfter = false
        val scaleAnimation = ScaleAnimation(1f, widthHeightRatio / 10, 1f, widthHeightRatio / 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 1000
        scaleAnimation.fillAfter = true
        // Scale and alpha run on the image while the translate runs on its container, so the copy
        // moves, shrinks and fades at once.
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alpha)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Fires `call` only when the last card ends; earlier cards only remove their
                // overlay.
                if (cardFlyImage.tag == cardIds.size) {
                    call.invoke()
                }
                // The removal is posted, so the view tree is not changed inside the animation
                // callback.
                Handler().post { render.mGameView.rootLayout.removeView(flyWindow) }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The source card and its label have their visibility changed through
        // `setInVisible(false)` just before the copy starts moving.
        listCardView.element[cardIndex].setInVisible(false)
        listCardTextView.element[cardIndex].setInVisible(false)
        cardFlyImage.startAnimation(animationSet)
        flyWindow.startAnimation(translateAnimation)
    }
}
