package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.get
import com.tencent.imsdk.v2.V2TIMMessage
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.view.commenView.CommenCustomView
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import display.DensityUtil
import display.ScreenUtil
import org.libpag.PAGView
import razerdp.basepopup.BasePopupWindow

class RoomViewRender {
    var mListSeats: MutableList<ViewRoomUserBinding> = ArrayList()

    /**
     * Built per flying view. When the flight ends, the view leaves frontView's container and the
     * shared loopCount goes up by one, so callers sharing one Ref.IntRef can count finished
     * flights.
     */
    private val translateAnimateEndListener: (view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder) -> Animation.AnimationListener =
        fun(view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder): Animation.AnimationListener {
            return object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    frontView.view.removeView(view)
                    loopCount.element++
                }

                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
            }
        }

    private val translateAnimateListener: (view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder) -> Animation.AnimationListener =
        fun(view: ImageView, render: RoomViewRender, loopCount: Ref.IntRef, index: Int, frontView: CommenCustomView.Builder): Animation.AnimationListener {

            return object : Animation.AnimationListener {

                override fun onAnimationEnd(p0: Animation?) {
                    frontView.view.removeView(view)
                    loopCount.element++
                }

                override fun onAnimationRepeat(p0: Animation?) {}
                override fun onAnimationStart(p0: Animation?) {}

            }
        }

    private val onePriceOutCardListener: (render: RoomViewRender, view: ImageView) -> Animation.AnimationListener =
        fun(render: RoomViewRender, view: ImageView): Animation.AnimationListener {
            return object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    render.mGameView.cardLayout.removeView(view)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            }
        }

    private fun renderOnePriceOutCardAnimation(
        context: Context,
        cardViews: Ref.ObjectRef<List<ImageView>>,
        index: Int,
        cardIds: MutableList<String>,
        render: RoomViewRender,
        startLocation: IntArray,
        endLocation: IntArray
    ) {
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_OUT_CARD)
        val params = WindowManager.LayoutParams()
        val view = ImageView(context);
        // The copy is half the source card's size, so a 120x168 card gives 60x84.
        params.width = cardViews.element[index].width / 2;
        params.height = cardViews.element[index].height / 2;
        view.setImageResource(CardsUtil.getCardImgById(context, cardIds[index]))
        view.setLayoutParams(params);
        // The view is added to cardLayout before setX and setY, so startLocation and endLocation
        // must be in cardLayout's coordinates. The translate uses deltas: start (100, 200) and end
        // (400, 50) give dx 300 and dy -150.
        render.mGameView.cardLayout.addView(view)
        view.setX(startLocation[0].toFloat())
        view.setY(startLocation[1].toFloat())
        val animationTranslate = TranslateAnimation(
            0F, (endLocation[0] - startLocation[0]).toFloat(),
            0F, (endLocation[1] - startLocation[1]).toFloat()
        )
        animationTranslate.setDuration(1000);
        // fillAfter is off, but the listener removes the view on end, so no final state is held.
        animationTranslate.setFillAfter(false);
        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(false);

        // Worked example: with a source card 144 px wide and 24 dp = 72 px at density 3, scaleXY =
        // 144 / 72 / 10 = 0.2. The width is an Int divided by a Float, so this is float division.
        val scaleXY: Float =
            (cardViews.element[index].getWidth() / CardsUtil.dp2px(
                context,
                24f
            ).toFloat()) / 1.0f / 10;

        val scaleAnimation = ScaleAnimation(
            1f,
            scaleXY,
            1f,
            scaleXY,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(false);
        val set = AnimationSet(false);
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(onePriceOutCardListener(render, view))
        view.startAnimation(set)
    }



    private val outCardListener2: (render: RoomViewRender, view: ImageView) -> Animation.AnimationListener =
        fun(render: RoomViewRender, view: ImageView): Animation.AnimationListener {
            return object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            }
        }

    private fun renderOutCard2(
        context: Context,
        cardIds: List<String>?,
        index: Int,
        render: RoomViewRender,
        startLocation: IntArray,
        endLocation: IntArray,
        isUser: Boolean
    ) {
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_OUT_CARD)
        val params = WindowManager.LayoutParams()
        val view = ImageView(context);
        // The card has a fixed 24x33 dp size whatever the source looks like.
        params.width = CardsUtil.dp2px(context, 24f)
        params.height = CardsUtil.dp2px(context, 33f)
        // cardIds must be non-null and index must be in range, or this throws.
        view.setImageResource(CardsUtil.getCardImgById(context, cardIds!![index]))
        view.setLayoutParams(params);
        render.mGameView.cardLayout.addView(view)
        view.setX(startLocation[0].toFloat())
        view.setY(startLocation[1].toFloat())
        val animationTranslate = TranslateAnimation(
            0F, (endLocation[0] - startLocation[0]).toFloat(),
            0F, (endLocation[1] - startLocation[1]).toFloat()
        )
        animationTranslate.setDuration(1000);
        animationTranslate.setFillAfter(true);
        val alphaAnimation = AlphaAnimation(1f, 0.7f)

        alphaAnimation.setDuration(1000);
        alphaAnimation.setFillAfter(true);
        val set = AnimationSet(true);
        set.setFillAfter(true)
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(
            outCardListener2(
                render,
                view
            )
        )

        view.startAnimation(set)
        // This runs when the 1000 ms animation would end. The out-card area is hidden for the user
        // and shown for others, and the check skips a redundant show.
        render.mHandler.postDelayed({
            if (isUser) {
                render.mGameView.rlOutCard.setVisible(false)
            } else {
                if (render.mGameView.rlOutCard.visibility != View.VISIBLE) {
                    render.mGameView.rlOutCard.setVisible(true)
                }

            }

        }, 1000L)
        // The copy is removed at 300 ms, before the 1000 ms animation ends, so the card vanishes
        // about a third of the way along. Its listener does nothing, so these two posts are the
        // only cleanup and visibility change.
        render.mHandler.postDelayed({
            render.mGameView.cardLayout.removeView(view)
        }, 300)

    }

    /**
     * This uses index 1, not 0, so tvList needs at least two entries.
     */
    private fun renderPutCardAnimationFirst(tvList: MutableList<TextView>) {
        val putCardPriceTv = tvList[1]
        putCardPriceTv.alpha = 1F
    }

    private fun renderPutCardAnimationAt(tvList: MutableList<TextView>, index: Int) {
        val putCardPriceTv = tvList[index]
        putCardPriceTv.alpha = 1F
    }

    private fun renderPutPricePopDismissAll(render: RoomViewRender, context: Context) {
        // posInfo is indexed by seat index, so it must have at least as many entries as
        // mListSeats.
        for (index in 0 until render.mListSeats.size) {
            // Seats whose user has status 2 or 3 keep their pop
            if (render.mRoomData.posInfo[index].userInfo?.status == 2 || render.mRoomData.posInfo[index].userInfo?.status == 3) {
                continue
            }
            // Once dismissed, the seat's pop is reset to hidden, empty and the default colour.
            render.showPopDismiss(
                render.getUserPopByIndex(index)
            ) {
                renderPutPricePopHide(render, index, context)
            };
        }
    }
    private fun renderPutPricePopShow(
        render: RoomViewRender,
        index: Int,
        isThis: Boolean,
        isBigBlind: Boolean,
        isPast: Boolean,
        priceInfo: Int,
        context: Context
    ) {
        render.getUserPopByIndex(index).alpha = 1F;
        // The title shows only for the current seat when it is not the big blind.
        render.getUserPopTitleTextByIndex(index).text = if (isThis && !isBigBlind) "定价" else ""
        render.getUserPopTextByIndex(index)
            .setTextColor(context.resources.getColor(if (isThis) R.color.read_dot_bg else R.color.color_4F4E93))
        // This colours the text at the dark-getter index, which can differ from index.
        render.getUserPopTextByIndex(render.getDarkGetterIndex(isPast))
            .setTextColor(context.resources.getColor(if (isThis && !isBigBlind) R.color.read_dot_bg else R.color.color_4F4E93))
        // A price of 50 shows as "50w".
        render.getUserPopTextByIndex(index).text = "${priceInfo}w"

    }

    private fun renderPutPricePopHide(render: RoomViewRender, index: Int, context: Context) {
        // Hidden through alpha rather than visibility, so the layout stays and setting alpha back
        // to 1 shows it again.
        render.getUserPopByIndex(index).alpha = 0F;
        render.getUserPopTextByIndex(index).text = "";
        render.getUserPopTextByIndex(index)
            .setTextColor(context.resources.getColor(R.color.color_4F4E93));
    }

    private fun renderRightView(context: Context) {
        // Each chat message plays the face animation first, then the chat pop.
        popChatGroupView.setCall { message: V2TIMMessage, isSend: Boolean ->
            playFaceAnimate(context) {}
            renderChatPop(context, message);
        }

        mGameView.ivFace.setOnClickDelay {
            // This blocks audience members only when banWheat is 1; players are unaffected.
            if (mRoomData.info.banWheat == 1 && GameData.isAudience) {
                ToastUtils.show("观战且当前房间禁止文字聊天")
                return@setOnClickDelay
            }
            popChatGroupView.setPriority(BasePopupWindow.Priority.HIGH)
            popChatGroupView.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP)
            // Shifts the popup 32 dp left of the anchor.
            popChatGroupView.offsetX = -DensityUtil.dp2px(32f)
            popChatGroupView.showPopupWindow(it)

        }

    }
    private fun renderScoreBulingAnimation(context: Context, render: RoomViewRender, index: Int) {
        val path = "pag/pag_score_buling.pag"
        PagUtil.loadAnimation(
            context,
            path,
            render.mGameView.rvScore[index-1].findViewById<PAGView>(R.id.pag_buling)
        );
        PagUtil.playAnimation(render.mGameView.rvScore[index-1].findViewById<PAGView>(R.id.pag_buling), 1) {}
    }

    private fun renderTipsBtnClick(render: RoomViewRender) {
        // Routes through the tips button's own click listener, the same as a tap.
        render.mGameView.tipsBtn.performClick()
    }



    private fun renderTranslateAnimateBase(
        view: ImageView,
        startLocation: IntArray,
        startView: View,
        frontView: CommenCustomView.Builder,
        endLocation: IntArray,
        render: RoomViewRender,
        loopCount: Ref.IntRef,
        index: Int
    ) {
        // This centres the view horizontally on startView and puts its bottom edge at startView's
        // vertical centre. With start (100, 200), startView 80x80 and view 40x40: x = 100 + 40 -
        // 20 = 120, y = 200 + 40 - 40 = 200.
        view.setX(startLocation[0].toFloat() + startView.width / 2 - view.layoutParams.width / 2);
        view.setY(startLocation[1].toFloat() + startView.height / 2 - view.layoutParams.height);
        frontView.view.addView(view);
        // The deltas subtract view.x and view.y, so setX and setY above must run first. The end
        // point is centred using startView's size, so the start and end anchors are assumed to be
        // the same size.
        val animationTranslate = TranslateAnimation(
            0F,
            endLocation[0] + startView.width / 2 - view.layoutParams.width / 2 - view.x,
            0F,
            endLocation[1] + startView.height / 2 - view.layoutParams.height - view.y
        )

        // One random duration drives both the translate and the alpha so they finish together.
        // With several cards in flight, they arrive at different times.
        val randomInt = render.getRondom(400, 800).toLong()

        animationTranslate.setDuration(randomInt);
        animationTranslate.setFillAfter(true);
        animationTranslate.setInterpolator(AccelerateInterpolator())


        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.setDuration(randomInt);
        alphaAnimation.setFillAfter(true);
        val set = AnimationSet(true);
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(
            translateAnimateListener(
                view,
                render,
                loopCount,
                index,
                frontView
            )
        )
        view.startAnimation(set);
    }

    private fun renderTranslateAnimateEnd(
        view: ImageView,
        startLocation: IntArray,
        startView: View,
        frontView: CommenCustomView.Builder,
        isUser: Boolean,
        endLocation: IntArray,
        render: RoomViewRender,
        loopCount: Ref.IntRef,
        index: Int

    ) {
        view.setX(startLocation[0].toFloat() + startView.width / 2 - view.layoutParams.width / 2);
        view.setY(startLocation[1].toFloat() + startView.height / 2 - view.layoutParams.width);
        frontView.view.addView(view);
        var animationTranslate: Animation
        // User cards fly to half the screen width and height, and endLocation is ignored.
        if (isUser) {
            // Towards the centre of the screen
            animationTranslate =
                TranslateAnimation(
                    0F,
                    ScreenUtil.getScreenWidth() / 2 - view.x - view.layoutParams.width / 2,
                    0F,
                    ScreenUtil.getScreenHeight() / 2 - view.y - view.layoutParams.height / 2
                )
        } else {

            animationTranslate = TranslateAnimation(
                0F,
                endLocation[0] + startView.width / 2 - view.layoutParams.width / 2 - view.x,
                0F,
                endLocation[1] + startView.height / 2 - view.layoutParams.width - view.y
            )
        }

        val randomInt = render.getRondom(400, 800).toLong()
        animationTranslate.setDuration(randomInt);
        animationTranslate.setFillAfter(true);
        animationTranslate.setInterpolator(AccelerateInterpolator())
        val alphaAnimation = AlphaAnimation(1f, 0.7f)
        alphaAnimation.setDuration(randomInt);
        alphaAnimation.setFillAfter(true);
        val set = AnimationSet(true);
        set.addAnimation(animationTranslate);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(
            translateAnimateEndListener(
                view,
                render,
                loopCount,
                index,
                frontView
            )
        )
        view.startAnimation(set);
    }



}
