/*
 * Drives the hand of card views in the game screen. It looks up card data from JSON assets, picks
 * card face and badge images by resource name, lays out and animates the card views, and decides
 * what a tap on a card selects. chooseCard is the centre of this: it reads each view's tag (1 for
 * raised and chosen, 0 otherwise) together with the GameData.myHandCard entry at the same index.
 * It raises or lowers views through cardPutAnimation and dims or restores the other cards through
 * renderDarkCard, renderLightCard and changeLight. Lookups by id go through getCardInfoById, which
 * caches the parsed table in jsonCard and reparses it when GameData.endGameCount changes, while
 * the guide lookups keep two tables of their own. Card views and GameData.myHandCard must stay in
 * the same order, since each index is read as the same card in both.
 */
package com.belvetra.sfb.util.guide

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import app.util.PathBuilder
import app.util.PathEvaluator
import app.util.PathPoint

import logging.LogUtils

/**
 * A singleton, so the parsed card tables and settings held in its fields are shared by every
 * caller for the life of the process.
 */
object GuideCardsUtil {
    /**
     * Parsed card table shared by getCardInfoById. It is read for the endGameCount of that lookup
     * and read again when a later lookup sees another endGameCount.
     */
    var jsonCard: JsonObject? = null
    /**
     * Holds the GameData.endGameCount value from when jsonCard was parsed. getCardInfoById
     * compares it with the current value to decide whether the cached table still fits, since 6
     * selects cards.json and any other value selects cards2.json.
     */
    private var jsonCardEndGameCount = 0
    /**
     * Holds the table parsed from cards.json, used by getGuideCardInfoById for ids of length 4.
     * Once it is non-null, both guide tables are treated as loaded and are not read again.
     */
    var guideJsonCardSFB: JsonObject? = null
    /**
     * Holds the table parsed from cards2.json, used by getGuideCardInfoById for ids of any length
     * other than 4.
     */
    var guideJsonCardXDYS: JsonObject? = null
    /**
     * Card width in dp used by the layout maths in getCardPositionBySize and getCardSpace.
     * createCard sizes its views from its own 60 dp literal instead.
     */
    var cardWidth = 60
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callCardsUpdate: () -> Unit

    /**
     * 卡牌移动动画
     * @param view 目标移动卡
     * @param move 目标位置
     */
    fun moveAnimation(move: Int, view: View) {
        // view.x is the left position plus any translation, so value is the distance still to
        // travel. For example, view.x 120 and move 300 give a 180 px slide.
        val value = move - view.x
        val animation: Animation = TranslateAnimation(0f, value, 0f, 0f)
        animation.duration = 200
        // fillAfter keeps the view drawn at the end of the slide until the end callback moves it
        // for real.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // A TranslateAnimation only moves where the view is drawn. So the animation is
                // cleared here and the same offset is added to leftMargin, which leaves the view
                // laid out where it was last drawn. The cast requires RelativeLayout.LayoutParams.
                view.clearAnimation()
                val lp = view.layoutParams as RelativeLayout.LayoutParams
                lp.leftMargin += value.toInt()
                view.layoutParams = lp
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        view.startAnimation(animation)
    }

    /**
     * Flies a view along one cubic Bezier curve, from the position set by its RelativeLayout
     * margins to location (the target left and top margins), over during milliseconds. The curve
     * is relative to the start, because setFabLoc writes each point into the translation while the
     * margins stay unchanged. isOne mirrors the control points so the curve bows the other way.
     */
    fun pushCard(view: View, location: IntArray, isOne: Boolean = false, during: Int) {

        val sourceXy = IntArray(2)
        val lp = view.layoutParams as RelativeLayout.LayoutParams
        sourceXy[0] = lp.leftMargin
        sourceXy[1] = lp.topMargin
        val sourceX = sourceXy[0].toFloat()
        val sourceY = sourceXy[1].toFloat()

        val targetX = location[0].toFloat()
        val targetY = location[1].toFloat()

        // Worked example: start margins (100, 50) and target (300, 250) give xxx = 200, c1x = 100,
        // c1y = 50 - (100 + 50) = -100 and step = 5. These are the numbers traced in the comment
        // below.
        val xxx = (targetX - sourceX) / 2 + sourceX

        // c1x is half the horizontal distance and c1y is minus half the vertical distance, so both
        // control points scale with the length of the trip.
        val c1x = xxx - sourceX
        val c1y = sourceY - ((targetY - sourceY) / 2 + sourceY)

        val step = c1x / 20

        val pathBuilder = PathBuilder()
        // The path begins at (0, 0) because every point is applied as a translation offset from
        // the laid-out position.
        pathBuilder.addMove(0f, 0f)
        LogUtils.log("目标地点", targetX, targetY)
        // With the same numbers, this branch negates step and c1y. That gives controls (-5, 100)
        // and (42.5, 105), with the same end point (200, 200).
        if (isOne) {
            pathBuilder.addCubic(
                -step, -c1y, (c1x - step) / 2 - step, -c1y + step, (targetX - sourceX),
                (targetY - sourceY)
            )
        } else {
            // With the example numbers the controls are (5, -100) and (52.5, -95), and the end
            // point is (200, 200).
            pathBuilder.addCubic(
                step, c1y, (c1x - step) / 2 + step, c1y + step, (targetX - sourceX),
                (targetY - sourceY)
            )
        }

        //沿着贝塞尔曲线移动
        val pathEvaluator = PathEvaluator()
        //属性动画演示
        val animator = ValueAnimator.ofObject(
            pathEvaluator,
            pathBuilder.points.toList()[0],
            pathBuilder.points.toList()[1]
        )
        animator.duration = during.toLong()
        animator.repeatCount = 0
        animator.start()
        // Each frame copies the evaluated PathPoint into the view's translation. When the animator
        // finishes, the view keeps its final translation on top of margins that never changed.
        animator.addUpdateListener { animation ->
            setFabLoc(view, animation.animatedValue as PathPoint)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                LogUtils.log("结束", view.x, view.y)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Offsets the view from its layout position without a relayout. A later margin change adds to
     * this translation rather than replacing it.
     */
    fun setFabLoc(view: View, newLoc: PathPoint) {
        view.translationX = newLoc.x
        view.translationY = newLoc.y
    }

    /**
     * 改变卡牌特效颜色
     * @param imageView 要改变的卡
     * @param value 各颜色通道的偏移量，负数变暗，0 为原色
     */
    fun changeLight(imageView: ImageView, value: Int) {
        // The matrix keeps each channel at its own value and adds value to red, green and blue,
        // using the 0 to 255 scale of ColorMatrix offsets; alpha is unchanged. The -100 used in
        // this file lowers each channel by 100, clamped at 0, and 0 gives the identity matrix,
        // which removes the effect.
        val colorMatrix = ColorMatrix()
        colorMatrix.set(
            floatArrayOf(
                1f, 0f, 0f, 0f, value.toFloat(),
                0f, 1f, 0f, 0f, value.toFloat(),
                0f, 0f, 1f, 0f, value.toFloat(),
                0f, 0f, 0f, 1f, 0f
            )
        )
        val colorFilter = ColorMatrixColorFilter(colorMatrix)
        imageView.colorFilter = colorFilter
    }

    /**
     * Springs a card view on translationY, either up to -20 dp or back down to 0, always starting
     * from the opposite end. Raising sets GameData.isCardUpping and calls isStart before the
     * spring starts, then clears the flag in the end listener before calling isUpFinish. Lowering
     * only calls isDownFinish once the spring ends.
     */
    fun cardPutAnimation(
        context: Context,
        isUp: Boolean,
        view: View,
        isStart: () -> Unit,
        isUpFinish: () -> Unit,
        isDownFinish: () -> Unit
    ) {
        if (isUp) {
            GameData.isCardUpping = true
            isStart()
        }
        val springAnimation = SpringAnimation(
            view,
            DynamicAnimation.TRANSLATION_Y,
            dp2px(if (isUp) -20f else 0f, context)
        )
        // dp2px(Float, Context) adds 0.5 without truncating. At density 3, the up target is -59.5
        // px and the down target is 0.5 px.
        springAnimation.setStartValue(if (isUp) 0f else dp2px(-20f, context))
        // Stiffness 200 is well below SpringForce's medium stiffness of 1500, so the card settles
        // more slowly.
        springAnimation.spring.stiffness = 200f
        springAnimation.start()
        // DynamicAnimation end listeners also run when the spring is cancelled, so isCardUpping is
        // cleared in that case too.
        springAnimation.addEndListener { _, _, _, _ ->
            if (isUp) {
                GameData.isCardUpping = false
                isUpFinish()
            } else {
                isDownFinish()
            }
        }
    }

    /**
     * The Float variant, used for animation targets and elevation. Unlike the Int overload below,
     * it adds the 0.5 but keeps the fraction.
     */
    fun dp2px(dp: Float, context: Context): Float {
        val scale = context.resources.displayMetrics.density
        return dp * scale + 0.5f
    }

    /**
     * 卡牌选择动画
     */
    fun chooseCard(
        context: Context,
        cardList: List<ImageView>,
        i: Int,
        cardType: GuideType? = null,
        upAnimationStart: () -> Unit,
        upAnimationFinished: () -> Unit,
        downAnimationFinished: () -> Unit,
    ): MutableList<String> {

        // When the game is failed, the toast is shown and an empty list is returned before any tag
        // or animation changes.
        if (GameData.isGameFail) {
            ToastUtils.show("您已破产")
            return mutableListOf()
        }

        // Hand ids share indices with cardList, so mDataGameData[position] is the id of the card
        // view at that position.
        val mDataGameData = GameData.myHandCard

        // The loop rebuilds the current selection from view tags, in hand order. lastI ends as the
        // highest selected index, which the one-card branch treats as the card chosen earlier.
        var lastI = -1
        val chooseCardList = ArrayList<String>()
        for (position in 0 until cardList.size) {
            if (cardList[position].tag == 1) {
                chooseCardList.add(mDataGameData[position])
                lastI = position
            }
        }
        // An empty hand returns here, before getCardInfoByIndex reads from the hand.
        if (GameData.myHandCard.size == 0) {
            return mutableListOf()
        }

        // An i of -1 is looked up as index 0. cardInfo describes the tapped card for the rest of
        // the method.
        val cardInfo = getCardInfoByIndex(context, if (i == -1) 0 else i)

        // The branches below depend on how many cards are already raised: none, exactly one, or
        // two or more.
        if (chooseCardList.size == 0) {

            // During the put-card step, a player other than the waiting user may not pick a card
            // unless the waiting info has isJoin set to true. If mDataWaitPutCardInfo is null, the
            // isJoin comparison is false and this block is skipped.
            if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && GameData.mDataWaitPutCardInfo?.isJoin == false && GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id) {
                ToastUtils.show("还没轮到你出牌哦")
                return chooseCardList
            }

            if (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD) {
                ToastUtils.show("还没轮到你出牌哦")
            } else {
                // Here the tapped card becomes the only raised card. A join-price card also dims
                // every card that cannot pair with it.
                cardList[i].tag = 1
                cardPutAnimation(
                    context,
                    true,
                    cardList[i],
                    upAnimationStart,
                    upAnimationFinished,
                    downAnimationFinished
                )
                // The id is appended after the tag is set, so the returned list matches the raised
                // views.
                chooseCardList.add(mDataGameData[i])
                if (cardInfo.auctionType == CardType.JOIN_PRICE.type) {
                    renderDarkCard(context, cardList, i, cardInfo)
                }
            }
        } else if (chooseCardList.size == 1) {
            // A cardType whose type is 100 skips this branch and the two-or-more branch, so the
            // selection is returned unchanged.
            if (cardType == null || cardType.type != 100) {
                //最后一轮特殊处理
                val endColor = getCardInfoById(context, chooseCardList[0]).color
                // endBlank is how many cards of the raised card's color GameData already counts.
                // An unknown color counts as 0.
                val endBlank: Int = when (endColor) {
                    CardColor.BLANK.type -> GameData.colorBlankCount
                    CardColor.BLUE.type -> GameData.colorBlueCount
                    CardColor.GREEN.type -> GameData.colorGreenCount
                    CardColor.YELLOW.type -> GameData.colorYellowCount
                    CardColor.RED.type -> GameData.colorRedCount
                    else -> 0
                }
                //如果已经有一张了 则优化选择度
                val preCard = getCardInfoByIndex(context, lastI)
                // Tapping the raised card again lowers it. If it was a join-price card, the
                // dimming it caused is removed from every card.
                if (lastI == i) {
                    cardList[lastI].tag = 0
                    cardPutAnimation(
                        context,
                        false,
                        cardList[lastI],
                        upAnimationStart,
                        upAnimationFinished,
                        downAnimationFinished
                    )
                    // remove drops the first list entry equal to that id.
                    chooseCardList.remove(mDataGameData[lastI])
                    if (preCard.auctionType == CardType.JOIN_PRICE.type) {
                        for (j in cardList) {
                            changeLight(j, 0)
                        }
                    }
                } else {
                    // Join-price cards allow a second card. If the raised card is join-price, the
                    // tap either pairs or switches; if only the tapped card is join-price, it
                    // either pairs or replaces. If neither is join-price, the selection simply
                    // moves.
                    if (preCard.auctionType == CardType.JOIN_PRICE.type || cardInfo.auctionType == CardType.JOIN_PRICE.type) {
                        if (preCard.auctionType == CardType.JOIN_PRICE.type) {
                            // A card can pair with a raised join-price card only if it has the
                            // same color and is not fake. It also must not be join-price itself,
                            // nor dark-price while endGameCount is 6.
                            if (cardInfo.color == preCard.color && !cardInfo.isFake
                                && !(cardInfo.auctionType == CardType.DARK_PRICE.type && GameData.endGameCount == 6)
                                && cardInfo.auctionType != CardType.JOIN_PRICE.type
                            ) {
                                // Pairing is refused when that color already counts endGameCount -
                                // 1. For example, with endGameCount 6 and five cards of that color
                                // counted, the toast appears and the selection stays as it was.
                                if (endBlank == GameData.endGameCount - 1) {
                                    ToastUtils.show("结束回合不能出2张牌")
                                    return chooseCardList
                                } else {
                                    cardList[i].tag = 1
                                    cardPutAnimation(
                                        context,
                                        true,
                                        cardList[i],
                                        upAnimationStart,
                                        upAnimationFinished,
                                        downAnimationFinished
                                    )
                                    chooseCardList.add(mDataGameData[i])
                                    return chooseCardList
                                }
                            } else {
                                //取消上次的联合牌 切换到该牌
                                cardList[lastI].tag = 0
                                // A card that cannot pair replaces the raised join-price card: the
                                // old card drops and the new one rises. Old dimming is cleared,
                                // and new dimming is applied only if the new card is also
                                // join-price.
                                cardPutAnimation(
                                    context,
                                    false,
                                    cardList[lastI],
                                    upAnimationStart,
                                    upAnimationFinished,
                                    downAnimationFinished
                                )
                                chooseCardList.remove(mDataGameData[lastI])
                                cardList[i].tag = 1
                                cardPutAnimation(
                                    context,
                                    true,
                                    cardList[i],
                                    upAnimationStart,
                                    upAnimationFinished,
                                    downAnimationFinished
                                )
                                chooseCardList.add(mDataGameData[i])
                                //取消上次灯光效果
                                renderLightCard(cardList)
                                if (cardInfo.auctionType == CardType.JOIN_PRICE.type) {
                                    renderDarkCard(context, cardList, i, cardInfo)
                                }
                                return chooseCardList
                            }
                        } else if (cardInfo.auctionType == CardType.JOIN_PRICE.type) {
                            // Here only the tapped card is join-price. It replaces a raised card
                            // that is fake or of another color; otherwise it pairs with that card.
                            if (preCard.isFake || preCard.color != cardInfo.color) {
                                //取消上次的牌 切换到该联合牌
                                cardList[lastI].tag = 0
                                cardPutAnimation(
                                    context,
                                    false,
                                    cardList[lastI],
                                    upAnimationStart,
                                    upAnimationFinished,
                                    downAnimationFinished
                                )
                                chooseCardList.remove(mDataGameData[lastI])
                                cardList[i].tag = 1
                                cardPutAnimation(
                                    context,
                                    true,
                                    cardList[i],
                                    upAnimationStart,
                                    upAnimationFinished,
                                    downAnimationFinished
                                )
                                chooseCardList.add(mDataGameData[i])
                                renderDarkCard(context, cardList, i, cardInfo)
                                return chooseCardList
                            } else {
                                //同色牌+联合
                                if (endBlank == GameData.endGameCount - 1) {
                                    ToastUtils.show("结束回合不能出2张牌")
                                    return chooseCardList
                                } else {
                                    cardList[i].tag = 1
                                    cardPutAnimation(
                                        context,
                                        true,
                                        cardList[i],
                                        upAnimationStart,
                                        upAnimationFinished,
                                        downAnimationFinished
                                    )
                                    chooseCardList.add(mDataGameData[i])
                                    // Every other card that differs in color, is fake or is
                                    // join-price is dimmed, marking it as unable to join this
                                    // pair.
                                    for (j in cardList.indices) {
                                        if (j != i) {
                                            if (getCardInfoByIndex(context, j).color != cardInfo.color || getCardInfoByIndex(
                                                    context,
                                                    j
                                                ).isFake || getCardInfoByIndex(context, j).auctionType == CardType.JOIN_PRICE.type
                                            ) {
                                                changeLight(cardList[j], -100)
                                            }
                                        }
                                    }
                                    return chooseCardList
                                }
                            }
                        }
                    } else {
                        // Neither card is join-price, so the tapped card rises and the earlier one
                        // drops. No dimming changes.
                        cardList[i].tag = 1
                        cardPutAnimation(
                            context,
                            true,
                            cardList[i],
                            upAnimationStart,
                            upAnimationFinished,
                            downAnimationFinished
                        )
                        chooseCardList.add(mDataGameData[i])
                        cardList[lastI].tag = 0
                        cardPutAnimation(
                            context,
                            false,
                            cardList[lastI],
                            upAnimationStart,
                            upAnimationFinished,
                            downAnimationFinished
                        )
                        chooseCardList.remove(mDataGameData[lastI])
                    }
                }
            }
        } else {
            if (cardType == null || cardType.type != 100) {
                // With two or more raised, tapping a raised card lowers only that card. Tapping
                // any other card lowers the whole selection and raises the tapped card alone.
                if (chooseCardList.contains(mDataGameData[i])) {
                    val clickCardInfo = getCardInfoByIndex(context, i)
                    cardList[i].tag = 0
                    cardPutAnimation(
                        context,
                        false,
                        cardList[i],
                        upAnimationStart,
                        upAnimationFinished,
                        downAnimationFinished
                    )
                    chooseCardList.remove(mDataGameData[i])
                    // Lowering a join-price card restores every card, since its dimming no longer
                    // applies.
                    if (clickCardInfo.auctionType == CardType.JOIN_PRICE.type) {
                        for (j in cardList) {
                            changeLight(j, 0)
                        }
                    }
                } else {
                    //清除所有已选中的牌
                    for (position in cardList.indices) {
                        if (cardList[position].tag == 1) {
                            cardList[position].tag = 0
                            cardPutAnimation(
                                context,
                                false,
                                cardList[position],
                                upAnimationStart,
                                upAnimationFinished,
                                downAnimationFinished
                            )
                        }
                    }
                    chooseCardList.clear()
                    cardList[i].tag = 1
                    cardPutAnimation(
                        context,
                        true,
                        cardList[i],
                        upAnimationStart,
                        upAnimationFinished,
                        downAnimationFinished
                    )
                    chooseCardList.add(mDataGameData[i])
                    //取消上次灯光效果
                    renderLightCard(cardList)
                    if (cardInfo.auctionType == CardType.JOIN_PRICE.type) {
                        renderDarkCard(context, cardList, i, cardInfo)
                    }
                }
            }
        }
        // Returns the ids now raised, in hand order, except that a card added by the branches
        // above sits at the end.
        return chooseCardList
    }

    /**
     * Dims, through changeLight(-100), every card other than i that cannot pair with joinCardInfo.
     * That means a different color, or the same color but fake, join-price, or dark-price while
     * endGameCount is 6. Cards that pass keep whatever filter they already had. An i of -1 dims
     * nothing.
     */
    fun renderDarkCard(context: Context, cardList: List<ImageView>, i: Int, joinCardInfo: CardModel) {
        for (j in cardList.indices) {
            if (j != -1 && i != -1) {
                if (j != i) {
                    if (getCardInfoByIndex(context, j).color != joinCardInfo.color || (getCardInfoByIndex(context, j).color == joinCardInfo.color && getCardInfoByIndex(context, j)
                            .isFake) || (getCardInfoByIndex(context, j).color == joinCardInfo.color && getCardInfoByIndex(context, j).auctionType == CardType.JOIN_PRICE.type) || (getCardInfoByIndex(
                            context,
                            j
                        ).color == joinCardInfo.color && getCardInfoByIndex(context, j).auctionType == CardType.DARK_PRICE.type && GameData.endGameCount == 6)
                    ) {
                        changeLight(cardList[j], -100)
                    }
                }
            }
        }
    }

    fun renderLightCard(cardList: List<ImageView>) {
        // While the game is failed, the dimmed look is kept and nothing is reset.
        if (GameData.isGameFail) return
        for (j in cardList.indices) {
            changeLight(cardList[j], 0)
        }
    }

    /**
     * Builds a mipmap name from the card's color and auction type; for example, color 2 with
     * auctionType 5 gives ic_blue_lianhe. An unmatched color or type adds nothing for that part.
     * Resources.getIdentifier returns 0 when no resource has the name.
     */
    fun getBuyTypeImgByCard(context: Context, card: CardModel): Int {
        var name = "ic_"
        when (card.color) {
            CardColor.BLANK.type -> {
                name += "blank"
            }
            CardColor.BLUE.type -> {
                name += "blue"
            }
            CardColor.GREEN.type -> {
                name += "green"
            }
            CardColor.YELLOW.type -> {
                name += "yellow"
            }
            CardColor.RED.type -> {
                name += "red"
            }
        }
        when (card.auctionType) {
            CardType.ONE_PRICE.type -> {
                name += "_yikoujia"
            }
            CardType.LOOP_PRICE.type -> {
                name += "_lunliu"
            }
            CardType.OPEN_PRICE.type -> {
                name += "_gongkai"
            }
            CardType.DARK_PRICE.type -> {
                name += "_anbiao"
            }
            CardType.JOIN_PRICE.type -> {
                name += "_lianhe"
            }
        }
        val strId = "mipmap"
        return context.resources.getIdentifier(name, strId, context.packageName)
    }

    /**
     * Clamps the index against the hand: an index equal to the size reads the last card, and any
     * larger index reads the first. For example, with 5 cards, index 5 reads entry 4 and index 7
     * reads entry 0.
     */
    fun getCardInfoByIndex(context: Context, index: Int): CardModel {
        return when {
            index == GameData.myHandCard.size -> {
                getCardInfoById(context, GameData.myHandCard[index - 1])
            }
            index <= GameData.myHandCard.size - 1 -> {
                getCardInfoById(context, GameData.myHandCard[index])
            }
            else -> {
                getCardInfoById(context, GameData.myHandCard[0])
            }
        }
    }

    /**
     * Returns a new CardModel for a hand id. The id "*" returns a fixed model without touching the
     * table.
     */
    fun getCardInfoById(context: Context, cardId: String): CardModel {
        val gson = Gson()
        if (cardId == "*") {
            return CardModel(6, 1, false, 6)
        }
        // The cached table is reused only while endGameCount is unchanged. Turning the stored
        // JsonObject back into text and parsing it gives a fresh CardModel on every call.
        if (jsonCard != null && jsonCardEndGameCount == GameData.endGameCount) {
            return gson.fromJson(gson.toJson(jsonCard!!.getAsJsonObject(cardId)), CardModel::class.java)
        }
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            // The file is chosen by the current endGameCount.
            val bf = if (GameData.endGameCount == 6) {
                BufferedReader(
                    InputStreamReader(
                        assetManager.open("cards.json")
                    )
                )
            } else {
                BufferedReader(
                    InputStreamReader(
                        assetManager.open("cards2.json")
                    )
                )
            }
            var line: String?
            bf.use {
                // readLine drops line endings, so the lines are joined without them. JSON accepts
                // this because whitespace between tokens is optional.
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            jsonCard = JsonParser().parse(stringBuilder.toString()).asJsonObject
            // The table and its endGameCount are stored together, so the next call with the same
            // count takes the cached path.
            jsonCardEndGameCount = GameData.endGameCount

        } catch (e: IOException) {
            e.printStackTrace()
        }
        // If reading failed, jsonCard still holds the table read before, which is used, or is null
        // and the !! throws.
        return gson.fromJson(gson.toJson(jsonCard!!.getAsJsonObject(cardId)), CardModel::class.java)
    }

    /**
     * Looks up guide cards, keeping both asset tables loaded so that an id's length picks the
     * table: four characters read cards.json, and any other length reads cards2.json. The tables
     * load on the first call that finds guideJsonCardSFB null and are then reused whatever
     * endGameCount is.
     */
    fun getGuideCardInfoById(context: Context, cardId: String): CardModel {
        val gson = Gson()
        if (cardId == "*") {
            return CardModel(6, 1, false, 6)
        }
        if (guideJsonCardSFB != null) {
            return gson.fromJson(
                if (cardId.length == 4) {
                    gson.toJson(guideJsonCardSFB!!.getAsJsonObject(cardId))
                } else {
                    gson.toJson(guideJsonCardXDYS!!.getAsJsonObject(cardId))
                }, CardModel::class.java
            )
        }
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf =
                BufferedReader(
                    InputStreamReader(
                        assetManager.open("cards.json")
                    )
                )
            var line: String?
            bf.use {
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            guideJsonCardSFB = JsonParser().parse(stringBuilder.toString()).asJsonObject
            // The builder is emptied so the second file's text is not appended to the first
            // file's.
            stringBuilder.clear()
            val bf2 =
                BufferedReader(
                    InputStreamReader(
                        assetManager.open("cards2.json")
                    )
                )
            bf2.use {
                while (bf2.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
            guideJsonCardXDYS = JsonParser().parse(stringBuilder.toString()).asJsonObject
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return gson.fromJson(
            if (cardId.length == 4) {
                gson.toJson(guideJsonCardSFB!!.getAsJsonObject(cardId))
            } else {
                gson.toJson(guideJsonCardXDYS!!.getAsJsonObject(cardId))
            }, CardModel::class.java
        )
    }

    /**
     * Builds a card view 60 by 80 dp with an elevation of 30 dp, not yet added to any parent.
     * Spectators always get the card back image instead of the face.
     */
    fun createCard(context: Context, cardId: String): ImageView {
        val imageView = ImageView(context)
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.width = dp2px(context, 60f)
        layoutParams.height = dp2px(context, 80f)
        if (GameData.isAudience) {
            imageView.setImageResource(
                R.mipmap.ic_game_card_bei
            )
        } else {
            imageView.setImageResource(
                getCardImgById(
                    context,
                    cardId
                )
            )
        }
        imageView.elevation = dp2px(30f, context)
        imageView.layoutParams = layoutParams
        return imageView
    }

    fun getCardImgById(context: Context, id: String): Int {
        if (id == "*") {
            return R.mipmap.ic_game_card_bei
        }
        // The face image depends on endGameCount: with 6, the id maps to ic_ID_card_2, otherwise
        // to ic_ID_card_1. A missing name yields 0.
        val name = if (GameData.endGameCount == 6) "ic_${id}_card_2" else "ic_${id}_card_1"
        val strId = "mipmap"
        return context.resources.getIdentifier(name, strId, context.packageName)
    }

    /**
     * The Int variant adds 0.5 before truncating, which rounds to the nearest pixel. For example,
     * 60 dp at density 2.75 gives 165.5 and then 165.
     */
    fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Maps a color code to its display name. Code 6 gets its own label, and any other unlisted
     * code gets an empty string.
     */
    fun getCardColor(i: Int): String {
        return when (i) {
            CardColor.BLANK.type -> "黑色"
            CardColor.BLUE.type -> "蓝色"
            CardColor.GREEN.type -> "绿色"
            CardColor.YELLOW.type -> "黄色"
            CardColor.RED.type -> "红色"
            6 -> "观战牌"
            else -> ""
        }
    }

    /**
     * context 设备上下文
     * cardSize 手牌的数目
     */
    fun getCardPositionBySize(context: Context, cardSize: Int): MutableList<Int> {
        val cl = mutableListOf<Int>()
        val cardSpace = getCardSpace(context, cardSize)
        // Returns one left position per card, spaced by getCardSpace around a centre at half the
        // zone width minus a quarter card width. Example: a 1080 px screen at density 3 gives a
        // zone of 648, a card of 180, a centre of 279 and a space of 46. Five cards have
        // currentIndex 2 and land at 187, 233, 279, 325 and 371. With an even count, the row sits
        // half a space left of the centre.
        val orientation = getCardZoneWidth(context) / 2 - dp2px(context, cardWidth.toFloat()) / 4
        //当前卡牌区域中线
        val currentIndex = cardSize / 2

        for (i in 0 until cardSize) {
            cl.add((i - currentIndex) * cardSpace + orientation)
        }

        return cl
    }

    /**
     * 获取卡牌区域的宽度
     */
    fun getCardZoneWidth(context: Context): Int {
        // Divides before multiplying, in integer maths: a width of 1080 gives 216, then 648.
        return ScreenUtil.getScreenWidth(context) / 5 * 3
    }

    /**
     * context 设备上下文
     * cardSize 手牌的数目
     */
    fun getCardSpace(context: Context, cardSize: Int): Int {
        // All integer maths. baseSpace is a twentieth of the zone left after one card width, and
        // under 10 cards the gap is twice that. From 10 cards on, the gap shrinks by baseSpace /
        // 10 per extra card and reaches baseSpace at 21. With baseSpace 23 the step is 2, so 10
        // cards get 45 and 20 cards get 25.
        val baseSpace = (getCardZoneWidth(context) - dp2px(context, cardWidth.toFloat())) / 20
        val maxCardSpace = baseSpace * 2
        val minCardSpace = baseSpace
        return when {
            cardSize < 10 -> maxCardSpace
            else -> (maxCardSpace - minCardSpace) / 10 * (21 - cardSize) + minCardSpace
        }
    }

    /**
     * 获取比当前颜色张数多的颜色数和计算出的价值
     */
    fun maxValues(context: Context, id: String): MutableList<Int> {
        val cardInfo = getCardInfoById(context, id)
        //当前卡 所算出的 价值
        var calculateValues = 0

        // Sums this card's color column over every row of mDataScoreInfo. Colors 1 to 5 index
        // columns 0 to 4.
        GameData.mDataScoreInfo.forEach {
            calculateValues += it[cardInfo.color - 1]
        }

        //黑 蓝 绿 黄 红
        val blanks = listOf<Int>(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        )

        val thisCount = blanks[cardInfo.color - 1]
        val sort = blanks.sorted()
        var value = 0
        // Counts the colors whose current count is strictly above this card's color count; ties
        // are not counted. For example, counts 3, 1, 4, 1, 0 and a blue card give thisCount 1 and
        // a result of 2.
        sort.forEach {
            if (it > thisCount) {
                value++
            }
        }
        // The first element is the number of colors ahead, and the second is the summed score.
        return mutableListOf(value, calculateValues)
    }

    fun maxValue(context: Context, id: String): Int {
        // Computes the same score sum and ahead-count as maxValues, then applies a bonus and a
        // multiplier.
        val cardInfo = getCardInfoById(context, id)
        //比当前颜色张数多的颜色数
        var max = 0
        //当前卡 所算出的 价值
        var calculateValues = 0

        GameData.mDataScoreInfo.forEach {
            calculateValues += it[cardInfo.color - 1]
        }

        //黑 蓝 绿 黄 红
        val blanks = listOf<Int>(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        )

        val thisCount = blanks[cardInfo.color - 1]
        val sort = blanks.sorted()
        sort.forEach {
            if (it > thisCount) {
                max++
            }
        }

        // Fewer than three colors ahead adds 30, otherwise 10, and the total is then multiplied by
        // the card's star. For example, a column sum of 20 with two colors ahead gives (20 + 30)
        // times 2 = 100 for a 2-star card.
        if (max < 3) {
            calculateValues += 30
        } else {
            calculateValues += 10
        }

        val thturnValues = calculateValues * cardInfo.star

        return thturnValues

    }

    /**
     * 获取比当前颜色张数多的颜色数和计算出的价值
     */
    fun maxValuesGuide(context: Context, id: String): MutableList<Int> {
        // Works the same as maxValues, except that the card comes from the guide tables, so the
        // id's length picks the table and endGameCount plays no part.
        val cardInfo = getGuideCardInfoById(context, id)
        //当前卡 所算出的 价值
        var calculateValues = 0

        GameData.mDataScoreInfo.forEach {
            calculateValues += it[cardInfo.color - 1]
        }

        //黑 蓝 绿 黄 红
        val blanks = listOf<Int>(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        )

        val thisCount = blanks[cardInfo.color - 1]
        val sort = blanks.sorted()
        var value = 0
        sort.forEach {
            if (it > thisCount) {
                value++
            }
        }
        return mutableListOf(value, calculateValues)
    }

    /**
     * Color codes 1 to 5, in the same order as the count lists in maxValues, maxValue and
     * maxValuesGuide, which index them as color - 1.
     */
    enum class CardColor(val type: Int) {
        BLANK(1),
        BLUE(2),
        GREEN(3),
        YELLOW(4),
        RED(5)
    }

    /**
     * Auction type codes compared with CardModel.auctionType. The second argument is a plain
     * constructor parameter and is not kept on the entries.
     */
    enum class CardType(val type: Int, name: String) {
        ONE_PRICE(1, "一口价"),
        LOOP_PRICE(2, "轮流叫价"),
        OPEN_PRICE(3, "公开竞标"),
        DARK_PRICE(4, "暗拍"),
        JOIN_PRICE(5, "联合拍卖")
    }

}
