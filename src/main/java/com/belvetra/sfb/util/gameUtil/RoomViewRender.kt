package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.kuaishou.akdanmaku.DanmakuConfig
import com.kuaishou.akdanmaku.ecs.component.filter.BlockedTextFilter
import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuDataFilter
import com.kuaishou.akdanmaku.ecs.component.filter.DanmakuLayoutFilter
import com.kuaishou.akdanmaku.ecs.component.filter.DuplicateMergedFilter
import com.kuaishou.akdanmaku.ecs.component.filter.GuestFilter
import com.kuaishou.akdanmaku.ecs.component.filter.TextColorFilter
import com.kuaishou.akdanmaku.ecs.component.filter.TypeFilter
import com.kuaishou.akdanmaku.ecs.component.filter.UserIdFilter
import com.kuaishou.akdanmaku.ui.DanmakuPlayer
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.view.CardHistoryView
import com.belvetra.sfb.view.PopChatGroupView

import app.util.BezierAnimation

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlin.jvm.internal.Ref

class RoomViewRender {

    private lateinit var mContext: Context
    lateinit var mGameView: ActivityGameBinding
    lateinit var mHandler: Handler
    private lateinit var coinfg: DanmakuConfig
    lateinit var mRoomData: RoomDetailModel
    private lateinit var danmuPlayer: DanmakuPlayer
    internal var mListSeats:MutableList<ViewRoomUserBinding> = ArrayList()
    internal var mListSeatCards: MutableList<ViewMySetCardsBinding> = ArrayList()
    private var pag1LayoutParams: RelativeLayout.LayoutParams? = null
    private var pag2LayoutParams: RelativeLayout.LayoutParams? = null
    lateinit var popChatGroupView: PopChatGroupView
    private var mDataErrorSync = false
    private var myPosition = 0
    private var tvCountdownBottom: TextView ?= null
    private var tvBorke: TextView ?= null
    private var cardHistoryView: CardHistoryView? = null
    private var linear: LinearLayout? = null
    private var isFirstRender = true


    // Centers a 45dp square inside the given card view
    private fun clickablePagLayoutParams(imageView: ImageView): RelativeLayout.LayoutParams {
        // The view must already be measured. Before layout its width and height are 0, so both
        // margins become minus half the square. For example, at density 2 the square is 90px, and
        // a 100px view gets a margin of 5px.
        val height = CardsUtil.dp2px(mContext, 45f)
        val width = height
        val layoutParams = RelativeLayout.LayoutParams(height, width)
        val ivWidth = imageView.width
        val ivHeight = imageView.height
        val marginStart = (ivWidth - width) / 2
        val marginTop = (ivHeight - height) / 2
        layoutParams.marginStart = marginStart
        layoutParams.topMargin = marginTop
        return layoutParams
    }


    private fun createDataFilters(): List<DanmakuDataFilter> = listOf(
        TypeFilter(),
        TextColorFilter(),
        UserIdFilter(),
        GuestFilter(),
        BlockedTextFilter { false },
        DuplicateMergedFilter()
    )

    private fun createLayoutFilters(): List<DanmakuLayoutFilter> = listOf(

    )

    private fun getCoin(userCoin: Long): String {
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP)
        // Below 10000 the number is shown as is. Larger values are divided and rounded half up to
        // at most two decimals, then the matching suffix character is added. For example, 123456
        // gives 12.3456, shown as "12.35". 20000 gives "2", because "#.##" drops trailing zeros.
        val toSelfGetStr = if (userCoin < 10000) {
            userCoin.toString()
        } else if (userCoin < 100000000) {
            // Float division keeps about seven significant digits, which is enough for two
            // decimals in this range.
            val toDouble = userCoin / 10000f
            "${decimalFormat.format(toDouble)}\u4e07"
        } else {
            val toDouble = userCoin / 1e8f
            "${decimalFormat.format(toDouble)}\u4ebf"
        }
        return toSelfGetStr
    }

    // Index of the seat with the smallest (flag) or largest amount in its price pop
    private fun getDarkGetterIndex(flag: Boolean): Int {
        var maxCount = 0
        var minCount = 100000
        var maxIndex = 0
        var minIndex = 0
        for (i in mListSeats.indices) {
            // Only texts containing "w" count. The rest after removing "w" must parse as an Int,
            // so "1.5w" throws NumberFormatException. With no matching seat, both indices stay 0.
            val contains = getUserPopTextByIndex(i).text.toString().contains("w")
            if (!contains) continue

            val count = getUserPopTextByIndex(i).text.toString().replace("w", "").toInt()
            // Strict comparisons let the lowest index win ties. An amount of 0 or less never
            // becomes the max, and 100000 or more never becomes the min.
            if (count > maxCount) {
                maxCount = count
                maxIndex = i
            }
            if (count < minCount) {
                minCount = count
                minIndex = i
            }
        }
        return if (flag) minIndex else maxIndex
    }

    // Index of the seat holding the second largest amount
    private fun getDarkGetterSecond(): Int {
        val arrayList = ArrayList<Int>()
        var secondIndex = 0
        for (i in mListSeats.indices) {
            val contains = getUserPopTextByIndex(i).text.toString().contains("w")
            if (!contains) continue
            arrayList.add(getUserPopTextByIndex(i).text.toString().replace("w", "").toInt())
        }
        // Reading arrayList[size - 2] requires at least two seats whose text contains "w", or it
        // throws IndexOutOfBoundsException. If the top amount is shared, size - 2 also holds that
        // top value, so the first seat holding it is returned.
        arrayList.sort()
        for (i in mListSeats.indices) {
            val boolean =
                getUserPopTextByIndex(i).text.toString().contains("w") && arrayList[arrayList.size - 2] == getUserPopTextByIndex(
                    i
                ).text.toString().replace("w", "").toInt()
            if (boolean) {
                secondIndex = i
                break
            }
        }
        return secondIndex
    }


    /**
     * This is not a pure getter. For a real seat it sets one side's pop to alpha 0 and returns the
     * opposite one. An index of -1 returns seat 0's right pop and changes no alpha.
     */
    private fun getUserPopByIndex(index: Int): View = if (index == -1) {
        mListSeats[0].flRightPricePop
    } else {
        if (isLeft(index)) {
            mListSeats[index].flLeftPricePop.alpha = 0f
        } else {
            mListSeats[index].flRightPricePop.alpha = 0f
        }
        if (isLeft(index)) {
            mListSeats[index].flRightPricePop
        } else {
            mListSeats[index].flLeftPricePop
        }
    }

    /**
     * A left seat shows its amount on the right text, and any other seat on the left. An index of
     * -1 falls back to seat 0's right text.
     */
    internal fun getUserPopTextByIndex(index: Int) = if (index == -1) mListSeats[0].tvRight else {
        if (isLeft(index)) {
            mListSeats[index].tvRight
        } else {
            mListSeats[index].tvLeft
        }
    }

    private fun getUserPopTitleTextByIndex(index: Int) =
        if (index == -1) mListSeats[0].tvRightTitle else {
            if (isLeft(index)) {
                mListSeats[index].tvRightTitle
            } else {
                mListSeats[index].tvLeftTitle
            }
        }

    private fun openGoldViewAction(it: RoomViewRender, viewRoomUserBinding: View) {
        it.hideGoldView(viewRoomUserBinding)
    }

    private fun playFaceAnimate(context: Context, onEnd: () -> Unit) {
        mGameView.ivFace.setOnClickDelay(enable = GameData.isAudience(), clickCallback = {})
        PagUtil.loadAnimation(context, "pag/face_count_down.pag", mGameView.facePag)
        PagUtil.playAnimation(mGameView.facePag, 1) { onEnd() }
    }

    private fun renderAllViewAction1(it: RoomViewRender, context: AppCompatActivity) {
        it.renderCurrentWinsCardsPartCount(context)
        it.renderBoard(context)
    }

    private fun renderAllViewAction2(it: RoomViewRender) {
        it.renderUserRemoteInfo()
    }

    private fun renderCardClickablePagAction1(it: RoomViewRender) {
        it.pag1LayoutParams = it.clickablePagLayoutParams(it.mGameView.ivTableCard1)
        it.mGameView.pagCard1.layoutParams = it.pag1LayoutParams
    }

    private fun renderCardClickablePagAction2(it: RoomViewRender) {
        it.pag2LayoutParams = it.clickablePagLayoutParams(it.mGameView.ivTableCard2)
        it.mGameView.pagCard2.layoutParams = it.pag2LayoutParams
    }

    private fun renderCardGiveAnimationAction(
        context: Context,
        prePos: IntArray,
        userRemoteCards: List<String>,
        i: Int,
        it: RoomViewRender,
        outCardList: Ref.ObjectRef<List<ImageView>>,
        htm: ViewMySetCardsBinding,
        myCardsPos: IntArray,
        otherCardsPos: IntArray,
        hitCardSeatId: Int,
        onEnd: () -> Unit
    ) {
        val iv = ImageView(context)
        val imageContainer = LinearLayout(context)
        // For the audience the copy is invisible, but the animation and its end listener still
        // run.
        imageContainer.alpha = if (GameData.isAudience()) 0f else 1f


        val layoutParamsIvFrom = LinearLayout.LayoutParams(
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f)
        )
        // The container has the card's 24x33dp size. The right and bottom margins set below are
        // the screen size minus prePos and that size, pinning it at prePos.
        val layoutParamsImgContainer = LinearLayout.LayoutParams(
            CardsUtil.dp2px(context, 24f), CardsUtil.dp2px(context, 33f)
        )


        layoutParamsIvFrom.setMargins(
            0, 0, 0, 0
        )

        // Place the container at the start position on screen
        layoutParamsImgContainer.setMargins(
            prePos[0],
            prePos[1],
            ScreenUtil.getScreenWidth(context) - prePos[0] - CardsUtil.dp2px(context, 24f),
            ScreenUtil.getScreenHeight(context) - prePos[1] - CardsUtil.dp2px(context, 33f)
        )

        iv.scaleType = ImageView.ScaleType.FIT_XY
        // With no remote cards the card back is shown. Otherwise i must be a valid index into
        // userRemoteCards.
        if (userRemoteCards.isEmpty()) {
            iv.setImageResource(R.mipmap.ic_game_card_bei)
        } else {
            iv.setImageResource(CardsUtil.getCardImgById(context, userRemoteCards.get(i)))
        }

        iv.layoutParams = layoutParamsIvFrom
        imageContainer.layoutParams = layoutParamsImgContainer


        imageContainer.addView(iv)
        it.mGameView.rootLayout.addView(imageContainer)

        // Target position of the out card, if there is one
        val tols = IntArray(2)
        // tols stays (0,0) when there are no out cards.
        if (outCardList.element.isNotEmpty()) {
            outCardList.element.get(index = i).getLocationInWindow(tols);
            val layoutParams = outCardList.element.get(index = i).layoutParams
        }

        // Offsets are relative to the start, target minus prePos. For example, a start of
        // (100,500) and a target of (300,200) give (200,-300). Without remote cards the target is
        // the own or other hand position, chosen by tag 0.
        val translateAnimation = BezierAnimation(
            0f,
            if (userRemoteCards.isNotEmpty()) tols[0].toFloat() - prePos[0] else (if (htm.userCardNum.tag == 0) myCardsPos[0] else otherCardsPos[0]) - prePos[0].toFloat(),
            0f,
            if (userRemoteCards.isNotEmpty()) tols[1].toFloat() - prePos[1] else (if (htm.userCardNum.tag == 0) myCardsPos[1] else otherCardsPos[1]) - prePos[1].toFloat()
        )
        translateAnimation.duration = 1000
        translateAnimation.fillAfter = true

        val alphaAnimation = AlphaAnimation(1.0f, 0.3f)
        alphaAnimation.duration = 1000
        alphaAnimation.duration = 1000
        alphaAnimation.fillAfter = true


        // The pivot is the top-left corner, so the card grows right and down. 24x33dp becomes
        // 60x82.5dp.
        val scaleAnimation =
            ScaleAnimation(
                1f,
                2.5f,
                1f,
                2.5f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f
            )
        scaleAnimation.duration = 1000
        scaleAnimation.fillAfter = true

        val animationSet = AnimationSet(true)
        // Only the own seat's cards grow while flying
        if (htm.userCardNum.tag == 0) {
            animationSet.addAnimation(scaleAnimation)
        }
        animationSet.addAnimation(alphaAnimation)


        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                if (outCardList.element.isNotEmpty()) {
                    // Reveals the real out card where the flying copy lands.
                    outCardList.element.get(i).visibility = View.VISIBLE
                }
                val intArrayOf = IntArray(2);
                imageContainer.getLocationInWindow(intArrayOf)

                // Only the call for the last card removes its container and may fire onEnd. onEnd
                // needs the own seat (tag 0), isError(hitCardSeatId) false, and exactly four
                // cards.
                if (i == userRemoteCards.size - 1) {
                    if (userRemoteCards.isNotEmpty()) {
                        it.mGameView.rootLayout.removeView(imageContainer)
                        if (!it.isError(hitCardSeatId) && htm.userCardNum.tag == 0) {
                            if (userRemoteCards.size == 4)
                                onEnd.invoke()
                        }
                    }
                }
            }
        })

        // The image runs the scale/alpha set while its container runs the translation, so the
        // moves combine. Both last 1000 ms, so the listener on the image's set fires when the
        // flight ends.
        iv.startAnimation(animationSet)
        imageContainer.startAnimation(translateAnimation)


    }
}
