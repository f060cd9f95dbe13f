/*
 * Handles the hand of cards in a card game: what happens when a card is tapped, how raised and
 * dimmed cards are shown, where cards are placed and moved, and how card data is looked up.
 * chooseCard reads which cards are raised from each ImageView's tag (1 raised, 0 not) and checks
 * turn and pairing rules against GameData. It then drives cardPutAnimation, changeLight,
 * renderDarkCard and renderLightCard, and returns the ids now selected. Card data comes from JSON
 * assets parsed into the object's fields, reused across calls and chosen by GameData.endGameCount.
 * cardList and GameData.myHandCard are read side by side, so position i in one must be the same
 * card as position i in the other.
 */
package com.belvetra.sfb.util.gameUtil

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
import androidx.dynamicanimation.animation.SpringForce
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import app.util.PathBuilder
import app.util.PathEvaluator
import app.util.PathPoint
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import logging.LogUtils

object CardsUtil {
    /**
     * Must be assigned before it is invoked; reading a lateinit property that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callCardsUpdate: () -> Unit
    /**
     * Card table parsed from a JSON asset and keyed by card id, whose value objects Gson maps onto
     * CardModel; filled and reused by getCardInfoById.
     */
    var jsonCard: JsonObject? = null
    /**
     * The GameData.endGameCount value that jsonCard was read for; a mismatch makes getCardInfoById
     * read the asset again.
     */
    private var jsonCardEndGameCount = 0
    /**
     * Guide tables filled together by getGuideCardInfoById, SFB from cards.json and XDYS from
     * cards2.json; a four-character id is looked up in SFB and any other id in XDYS.
     */
    var guideJsonCardSFB: JsonObject? = null
    var guideJsonCardXDYS: JsonObject? = null
    /**
     * Card width in dp used by getCardPositionBySize and getCardSpace; createCard sizes its views
     * with its own 60 by 80 dp values.
     */
    var cardWidth = 60

    /**
     * Springs a card's translationY between 0 and 20 dp above its place. Raising sets
     * GameData.isCardUpping and calls isStart at once, then clears the flag and calls isUpFinish
     * when the spring ends. Lowering only calls isDownFinish at the end and never calls isStart.
     */
    fun cardPutAnimation(
        context: Context,
        isUp: Boolean,
        view: View,
        isStart: () -> Unit,
        isUpFinish:() -> Unit,
        isDownFinish:() -> Unit
    ){
        if (isUp){
            GameData.isCardUpping = true
            isStart()
        }
        // Both ends use the Float dp2px, so the raised target and the lowered start value are
        // equal: at density 3, -20 dp gives -59.5 px for each. The start value is set explicitly
        // so the spring always runs from the opposite end, even if the view was mid-flight.
        val animation = SpringAnimation(view,DynamicAnimation.TRANSLATION_Y, dp2px(
            if (isUp)-20f else 0f,context)
        )
        animation.setStartValue(if (isUp)0f else dp2px(-20f, context))
        animation.spring.stiffness = SpringForce.STIFFNESS_LOW
        animation.start()
        // The spring advances on later frames, so this listener, though added after start(), is in
        // place when the spring ends.
        animation.addEndListener { _: DynamicAnimation<*>, canceled: Boolean, _:Float, _:Float ->
            if (isUp) {
                GameData.isCardUpping = false
                isUpFinish()
            } else{
                isDownFinish()

            }
        }
    }

    /**
     * 点击卡牌
     */
    fun chooseCard(
        context: Context,
        cardList: List<ImageView>,
        index: Int,
        upAnimationStart: () -> Unit,
        upAnimationFinished: () -> Unit,
        downAnimationFinished: () -> Unit
    ): MutableList<String> {
        // Ends as the position of the last raised card, or -1 when none is raised; the one-card
        // branch uses it as the raised card.
        var selecIndex = -1
        // A failed player gets a message and an empty list before any tag or animation changes.
        if (GameData.isGameFail) {
            ToastUtils.show("您已破产")
            return mutableListOf()
        }
        if (cardList.isEmpty()) {
            return mutableListOf()
        }
        // Holds ids in hand order; cardList[i] is taken to show cardId[i].
        val cardId = GameData.myHandCard
        val choosedCard = mutableListOf<String>()
        // Rebuilds the selection from view tags, so the tags, not the returned list, are the state
        // kept between taps.
        cardList.forEachIndexed { i: Int, cardView: ImageView ->
            if (cardView.tag == 1) {
                choosedCard.add(cardId[i])
                selecIndex = i
            }
        }
        // Checked before getCardInfoByIndex, which reads myHandCard[0] or the last entry and needs
        // at least one card.
        if (GameData.myHandCard.size == 0) {
            return mutableListOf()
        }
        // An index of -1 is looked up as position 0.
        val joinCardInfo = getCardInfoByIndex(context,if (index == -1) 0 else index)
        // Branches on how many cards were raised before this tap: none, one, or two or more.
        when (choosedCard.size) {
            0 -> {
                // Refused only when the game is waiting for a card, the wait info has isJoin false
                // and it names another user; a null wait info makes both comparisons false, so the
                // tap goes on.
                if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && ((GameData.mDataWaitPutCardInfo?.isJoin == false && GameData.mDataWaitPutCardInfo?.userId != UserUtil.mUserInfo?.user_id))) {
                    ToastUtils.show("还没轮到你出牌哦")
                    return choosedCard
                }
                // In any other step the message is shown and the empty list is returned at the
                // end.
                if (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD) {
                    ToastUtils.show("还没轮到你出牌哦")
                } else {
                    // The tag is set at once, before the spring starts, so a quick second tap
                    // already sees this card as raised.
                    cardList[index].tag = 1
                    cardPutAnimation(context,
                        isUp = true,
                        cardList[index],
                        isStart = upAnimationStart,
                        isUpFinish = upAnimationFinished,
                        isDownFinish = downAnimationFinished
                    )
                    // An index past the end of the hand takes the last id, as getCardInfoByIndex
                    // does for an index equal to the hand size.
                    choosedCard.add(if (index >= cardId.size) cardId[cardId.size - 1] else cardId[index])
                    // A raised join-auction card (type 5, JOIN_PRICE) dims every other card it
                    // cannot pair with.
                    if (joinCardInfo.auctionType == 5 ) {
                        renderDarkCard(context,cardList, index,joinCardInfo)
                    }

                }
            }
            1 -> {
                val selectedCardInfo = getCardInfoByIndex(context,selecIndex)
                // GameData's count for the raised card's colour, codes 1 to 5 as in CardColor,
                // with 0 for any other code; only the pairing checks below read it.
                val color = when (getCardInfoById(context,choosedCard[0]).color) {
                    1 -> GameData.colorBlankCount
                    2 -> GameData.colorBlueCount
                    3 -> GameData.colorGreenCount
                    4 -> GameData.colorYellowCount
                    5 -> GameData.colorRedCount
                    else -> 0
                }
                // Tapping the raised card lowers it and empties the selection; if it was a join
                // card, its dimming is removed from every card.
                if (selecIndex == index) { // 手牌一张，选中同一张
                    cardList[selecIndex].tag = 0
                    cardPutAnimation(context,
                        isUp = false,
                        cardList[selecIndex],
                        isStart = upAnimationStart,
                        isUpFinish = upAnimationFinished,
                        isDownFinish = downAnimationFinished
                    )
                    // remove drops the first entry equal to that id.
                    choosedCard.remove(cardId[selecIndex])
                    if (selectedCardInfo.auctionType == 5 ) {
                        cardList.forEach { changeLight(it,0) }
                    }
                } else if (selectedCardInfo.auctionType == CardsUtil.CardType.JOIN_PRICE.type || joinCardInfo.auctionType == CardsUtil.CardType.JOIN_PRICE.type) {
                    // 选中第二张是联合拍卖
                    if (selectedCardInfo.auctionType == CardsUtil.CardType.JOIN_PRICE.type) {
                        // 组合牌
                        if (( joinCardInfo.color != selectedCardInfo.color )
                            || (joinCardInfo.color == selectedCardInfo.color && joinCardInfo.isFake )
                            || (joinCardInfo.color == selectedCardInfo.color && joinCardInfo.auctionType == CardType.DARK_PRICE.type && GameData.endGameCount == 6)
                            || (joinCardInfo.color == selectedCardInfo.color && joinCardInfo.auctionType == CardType.JOIN_PRICE.type)
                        ) {
                            // The raised card is a join card, and the tapped card cannot pair with
                            // it when it differs in colour, is fake, is itself a join card, or is
                            // a dark-auction card while endGameCount is 6. In those cases the
                            // selection moves to the tapped card and every card's brightness is
                            // reset; a tapped join card then dims the cards that cannot pair.
                            cardList[selecIndex].tag = 0
                            cardPutAnimation(context,
                                isUp = false,
                                cardList[selecIndex],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                            choosedCard.remove(cardId[selecIndex])
                            cardList[index].tag = 1
                            cardPutAnimation(context,
                                isUp = true,
                                cardList[index],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                            choosedCard.add(cardId[index])
                            renderLightCard(cardList)
                            if (joinCardInfo.auctionType == CardType.JOIN_PRICE.type) {
                                renderDarkCard(context,cardList, index,joinCardInfo)
                            }
                        } else {
                            //双联
                            if (color == GameData.endGameCount - 1) {
                                // Pairing is refused when the raised card's colour count is one
                                // below endGameCount; with endGameCount 5 and a count of 4, the
                                // message shows, no second card rises and the one-card list is
                                // returned.
                                ToastUtils.show("结束回合不能出2张牌")
                                return choosedCard
                            }
                            // Otherwise the tapped card rises beside the join card and the method
                            // returns two ids.
                            cardList[index].tag = 1
                            cardPutAnimation(context,
                                isUp = true,
                                cardList[index],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                            choosedCard.add(cardId[index])
                        }
                    } else {
                        // Here the tapped card is the join card and the raised one is not; they
                        // pair when the raised card is not fake and shares the join card's colour.
                        if (!selectedCardInfo.isFake && selectedCardInfo.color == joinCardInfo.color ) {
                            //双联
                            if (color == GameData.endGameCount - 1) {
                                ToastUtils.show("结束回合不能出2张牌")
                                return choosedCard
                            }
                            cardList[index].tag = 1
                            cardPutAnimation(context,
                                isUp = true,
                                cardList[index],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                            choosedCard.add(cardId[index])
                            // After pairing, each card other than the tapped one is dimmed by 100
                            // unless it shares the join card's colour, is not fake and is not
                            // itself a join card; the raised partner passes that test and stays
                            // bright.
                            cardList.indices.forEach {
                                if (it != index) {
                                    if(!(getCardInfoByIndex(context,it).color == joinCardInfo.color &&
                                                !getCardInfoByIndex(context,it).isFake &&
                                                getCardInfoByIndex(context,it).auctionType != CardType.JOIN_PRICE.type))
                                        changeLight(cardList[it],-100)
                                }
                            }
                        } else {
                            // The raised card cannot pair with the tapped join card, so the
                            // selection moves to the join card and renderDarkCard dims what cannot
                            // pair with it.
                            cardList[selecIndex].tag = 0
                            cardPutAnimation(context,
                                isUp = false,
                                cardList[selecIndex],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                            choosedCard.remove(cardId[selecIndex])
                            cardList[index].tag = 1
                            cardPutAnimation(context,
                                isUp = true,
                                cardList[index],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                            choosedCard.add(cardId[index])
                            renderDarkCard(context,cardList, index,joinCardInfo)
                        }
                    }
                } else {
                    // Neither card is a join card: the tapped card rises, the old one drops, and
                    // the list again holds one id.
                    cardList[index].tag = 1
                    cardPutAnimation(context,
                        isUp = true,
                        cardList[index],
                        isStart = upAnimationStart,
                        isUpFinish = upAnimationFinished,
                        isDownFinish = downAnimationFinished
                    )
                    choosedCard.add(cardId[index])
                    cardList[selecIndex].tag = 0
                    cardPutAnimation(context,
                        isUp = false,
                        cardList[selecIndex],
                        isStart = upAnimationStart,
                        isUpFinish = upAnimationFinished,
                        isDownFinish = downAnimationFinished
                    )
                    choosedCard.remove(cardId[selecIndex])
                }
            }
            else -> {
                // With two or more raised, tapping a card outside the selection lowers all of them
                // and starts a new one-card selection from the tapped card, resetting brightness
                // and applying join dimming as in the other cases.
                if (!choosedCard.contains(cardId[index])) {
                    cardList.forEachIndexed { i, imageView ->
                        if (imageView.tag == 1) {
                            cardList[i].tag = 0
                            cardPutAnimation(context,
                                isUp = false,
                                cardList[i],
                                isStart = upAnimationStart,
                                isUpFinish = upAnimationFinished,
                                isDownFinish = downAnimationFinished
                            )
                        }
                    }
                    choosedCard.clear()
                    cardList[index].tag = 1
                    cardPutAnimation(context,
                        isUp = true,
                        cardList[index],
                        isStart = upAnimationStart,
                        isUpFinish = upAnimationFinished,
                        isDownFinish = downAnimationFinished
                    )
                    choosedCard.add(cardId[index])
                    renderLightCard(cardList)
                    if (joinCardInfo.auctionType == CardType.JOIN_PRICE.type) {
                        renderDarkCard(context,cardList, index,joinCardInfo)
                    }
                } else {
                    // Tapping one of the raised cards lowers only that card; the others stay
                    // raised and in the list.
                    val selectedCardInfo = getCardInfoByIndex(context,index)
                    cardList[index].tag = 0
                    cardPutAnimation(context,
                        isUp = false,
                        cardList[index],
                        isStart = upAnimationStart,
                        isUpFinish = upAnimationFinished,
                        isDownFinish = downAnimationFinished
                    )
                    choosedCard.remove(cardId[index])
                    // Lowering a join card clears its dimming from every card.
                    if (selectedCardInfo.auctionType == 5) {
                        cardList.forEach { changeLight(it,0) }
                    }
                }
            }
        }
        // The returned ids match the cards tagged 1 after this tap, while their animations may
        // still be running.
        return choosedCard
    }

    /**
     * Keeps each channel and adds brightness to red, green and blue, leaving alpha unchanged; -100
     * turns a channel value of 200 into 100, and 0 gives the identity matrix, which undoes earlier
     * dimming.
     */
    fun changeLight(imageView: ImageView, brightness: Int) {
        val colorMatrix = ColorMatrix()
        colorMatrix.set(
            floatArrayOf(
                1f, 0f, 0f, 0f,
                brightness.toFloat(),
                0f, 1f, 0f, 0f,
                brightness.toFloat(),
                0f, 0f, 1f, 0f,
                brightness.toFloat(),
                0f, 0f, 0f, 1f, 0f
            )
        )
        imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    /**
     * 绘制卡牌
     */
    fun createCard(context: Context, cardId: String): ImageView {
        // The view gets WindowManager.LayoutParams; a RelativeLayout that adopts it replaces them
        // with its own params on addView, which is the type moveAnimation and pushCard cast to.
        val imageView = ImageView(context);
        val param = WindowManager.LayoutParams()
        param.width = dp2px(context, 60f)
        param.height = dp2px(context, 80f)
        // Spectators see the card back for every card, whatever the id.
        if (GameData.isAudience) {
            imageView.setImageResource(R.mipmap.ic_game_card_bei)
        } else {
            imageView.setImageResource(getCardImgById(context, cardId))
        }
        // Elevation uses the Float dp2px, so it keeps the extra 0.5 px.
        imageView.elevation = dp2px(30f, context)
        imageView.layoutParams = param
        return imageView
    }

    /**
     * 获取卡牌的拍卖类型图片
     */
    fun getBuyTypeImgByCard(context: Context, card: CardModel): Int {
        var name = "ic_"
        name += when (card.color) {
            1 -> "blank"
            2 -> "blue"
            3 -> "green"
            4 -> "yellow"
            5 -> "red"
            else -> ""
        }
        name += when (card.auctionType) {
            1 -> "_yikoujia"
            2 -> "_lunliu"
            3 -> "_gongkai"
            4 -> "_anbiao"
            5 -> "_lianhe"
            else -> ""
        }
        // Resolves the name in mipmap; colour 2 with auction type 3 gives ic_blue_gongkai.
        // getIdentifier returns 0 when no resource has that name.
        val field = context.resources.getIdentifier(name, "mipmap", context.packageName)
        return field
    }

    /**
     * Maps colour codes 1 to 5, as in CardColor, to display names, and 6 to a label for
     * spectators' cards.
     */
    fun getCardColor(colorCode: Int): String {
        return when (colorCode) {
            1 -> "黑色"
            2 -> "蓝色"
            3 -> "绿色"
            4 -> "黄色"
            5 -> "红色"
            6 -> "观战牌"
            else -> ""
        }

    }

    /**
     * 通过卡牌id获取图片id
     */
    fun getCardImgById(context: Context, id: String): Int {
        // The id "*" maps to the card-back image, the same image createCard gives spectators.
        if (id == "*") {
            return R.mipmap.ic_game_card_bei
        }
        // The suffix follows endGameCount: 6 selects ic_<id>_card_2 and any other value selects
        // ic_<id>_card_1; a missing name resolves to 0.
        var name = if (GameData.endGameCount == 6) "ic_${id}_card_2" else "ic_${id}_card_1"
        return context.resources.getIdentifier(name, "mipmap", context.packageName)
    }

    /**
     * 得到卡牌对象
     */
    fun getCardInfoById(context: Context, cardId: String): CardModel {
        val gson = Gson()
        // "*" returns a fixed CardModel without touching the table.
        if (cardId == "*") {
            return CardModel(6, 1, false, 6)
        }
        // The table is kept and read again when endGameCount differs from the one it was read for,
        // which picks the file.
        if (jsonCard != null && jsonCardEndGameCount == GameData.endGameCount) {
            // Each call turns the card's JsonObject back into text and parses it into a new
            // CardModel, so callers can change the result without touching the table.
            return gson.fromJson(gson.toJson(jsonCard!!.getAsJsonObject(cardId)), CardModel::class.java)
        }
        var input: InputStream? = null
        val stringBuilder = StringBuilder()
        try {
            // endGameCount 6 reads cards.json and any other value reads cards2.json; the count is
            // saved with the table so later calls can tell whether it still fits.
            input = context.assets.open(if (GameData.endGameCount == 6) "cards.json" else "cards2.json")
            val br = BufferedReader(InputStreamReader(input))
            var line: String? = null
            // Lines are joined without separators; JSON ignores whitespace between tokens, so the
            // parsed table is the same.
            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            jsonCard = JsonParser().parse(stringBuilder.toString())
                .asJsonObject
            jsonCardEndGameCount = GameData.endGameCount
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        // If reading the asset failed, jsonCard still holds the table read before, which is used,
        // or is null and this line throws.
        return gson.fromJson(gson.toJson(jsonCard!!.getAsJsonObject(cardId)), CardModel::class.java)
    }

    /**
     * 得到卡牌对象
     */
    fun getCardInfoByIndex(context: Context, index: Int): CardModel {
        // The hand must hold at least one card. An index equal to the hand size maps to the last
        // card and a larger one maps to the first: for a hand of 3, index 3 gives card 2 and index
        // 7 gives card 0.
        if (index == GameData.myHandCard.size) {
            return getCardInfoById(context, GameData.myHandCard[index - 1])
        } else if (index <= GameData.myHandCard.size - 1)
            return getCardInfoById(context, GameData.myHandCard[index])
        else {
            return getCardInfoById(context, GameData.myHandCard[0])
        }
    }

    /**
     * Returns x positions around startX, with slot size / 2 at startX. With startX 300 and spacing
     * 60, five cards get 180, 240, 300, 360, 420, and four cards get 180, 240, 300, 360, so an
     * even count leans left.
     */
    fun getCardPositionBySize(context: Context, size: Int): MutableList<Int> {
        val cardPosition = mutableListOf<Int>()
        val cardSpace = getCardSpace(context,size)
        // Half the zone width minus a quarter of the card width in px.
        val startX =
            getCardZoneWidth(context) / 2 - dp2px(context, cardWidth.toFloat()) / 4
        for (index in 0 until size) {
            cardPosition.add(startX + (-(size / 2) + index) * cardSpace)
        }
        return cardPosition
    }

    fun getCardSpace(context: Context, cardLen: Int): Int {
        // A twentieth of the zone width left after one card, for example (648 - 180) / 20 = 23;
        // below 10 cards the spacing is twice that.
        val minSpace =
            (getCardZoneWidth(context) - dp2px(context, cardWidth.toFloat())) / 20
        var cardSpace = minSpace * 2
        // Past 20 cards, 20 - cardLen turns negative and the spacing drops below minSpace: with
        // minSpace 30, 22 cards give 24.
        if (cardLen >= 10) {
            // From 10 cards the spacing shrinks linearly, using integer division. With minSpace
            // 30, 9 cards give 60, 10 cards give 30/10*10+30 = 60, and 20 cards give 30.
            cardSpace = (cardSpace - minSpace) / 10 * (20 - cardLen) + minSpace
        }
        return cardSpace
    }

    /**
     * 获得卡牌区域宽度
     */
    fun getCardZoneWidth(activityContext: Context): Int {
        // Three fifths of the screen width, dividing first: 1080 px gives 216 * 3 = 648.
        return ScreenUtil.getScreenWidth(activityContext) / 5 * 3
    }

    /**
     * 数值转换为宽高
     */
    fun dp2px(
        context: Context,
        dp: Float
    ): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.625 is
        // 7.875, which gives 8.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Keeps the 0.5 in the Float result instead of rounding, so 20 dp at density 3 returns 60.5;
     * only the parameter order tells this overload from the Int one.
     */
    fun dp2px(dp: Float, context: Context): Float {
        return dp * context.resources.displayMetrics.density + 0.5f
    }


    /**
     * 得到卡牌对象
     */
    fun getGuideCardInfoById(context: Context, cardId: String): CardModel {
        val gson = Gson()
        if (cardId == "*") {
            // "*" returns a fixed CardModel without reading either table.
            return CardModel(6, 1, false, 6)
        }
        // Only SFB is checked because both tables are filled in the same pass; unlike
        // getCardInfoById, the tables are kept whatever endGameCount is.
        if (guideJsonCardSFB != null) {
            return if (cardId.length == 4 ) {
                gson.fromJson(gson.toJson(guideJsonCardSFB!!.getAsJsonObject(cardId)), CardModel::class.java)
            } else {
                gson.fromJson(gson.toJson(guideJsonCardXDYS!!.getAsJsonObject(cardId)), CardModel::class.java)
            }
        }
        var input: InputStream? = null
        val stringBuilder = StringBuilder()
        try {
            var line: String? = null
            input = context.assets.open("cards.json")
            val br = BufferedReader(InputStreamReader(input))

            while (br.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            guideJsonCardSFB = JsonParser().parse(stringBuilder.toString())
                .asJsonObject

            // The builder is cleared and the first stream closed before the second file opens, so
            // XDYS holds only the cards2.json text.
            stringBuilder.clear()
            input?.close()
            input = context.assets.open("cards2.json")
            val br2 = BufferedReader(InputStreamReader(input))
            while (br2.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            guideJsonCardXDYS = JsonParser().parse(stringBuilder.toString())
                .asJsonObject
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            input?.close()
        }
        return if (cardId.length == 4 ) {
            gson.fromJson(gson.toJson(guideJsonCardSFB!!.getAsJsonObject(cardId)), CardModel::class.java)
        } else {
            gson.fromJson(gson.toJson(guideJsonCardXDYS!!.getAsJsonObject(cardId)), CardModel::class.java)
        }
    }

    /**
     * Adds the entry for the card's colour from every row of GameData.mDataScoreInfo, then counts
     * the colours whose GameData count is above this card's. Fewer than 3 such colours adds 30,
     * otherwise 10, and the total is multiplied by star.
     */
    fun maxValue(context: Context,cardId: String): Int {

        val cardInfo = getCardInfoById(context,cardId)
        var maxIncome = 0
        var smCount = 0
        GameData.mDataScoreInfo.indices.forEach {
            val map = GameData.mDataScoreInfo[it]
            maxIncome += (map[cardInfo.color - 1]).toInt()
        }
        val ma = listOf(GameData.colorBlankCount,GameData.colorBlueCount,GameData.colorGreenCount,GameData.colorYellowCount,GameData.colorRedCount)
        val colorCount = ma[cardInfo.color -1]
        ma.sorted()
        // Only colours with a strictly higher count are counted; ties do not count.
        ma.forEach {
            if (it > colorCount) smCount++
        }
        // Example: rows giving 20 and 10 make 30; with counts 2, 4, 1, 0, 3 and a colour-1 card,
        // two colours exceed 2, so the result is (30 + 30) * star, which is 120 for star 2.
        if (smCount < 3) {
            maxIncome += 30
            return maxIncome * cardInfo.star
        } else {
            maxIncome += 10
            return maxIncome * cardInfo.star
        }
    }

    /**
     * Same figures as maxValue before the bonus and star, returned as [smCount, maxIncome].
     */
    fun maxValues(context: Context,cardId: String): MutableList<Int> {
        val cardInfo = getCardInfoById(context,cardId)
        var maxIncome = 0
        var smCount = 0
        GameData.mDataScoreInfo.indices.forEach {
            val map = GameData.mDataScoreInfo[it]
            maxIncome += (map[cardInfo.color - 1]).toInt()
        }
        val ma = listOf(GameData.colorBlankCount,GameData.colorBlueCount,GameData.colorGreenCount,GameData.colorYellowCount,GameData.colorRedCount)
        val colorCount = ma[cardInfo.color -1]
        ma.sorted()
        ma.forEach {
            if (it > colorCount) smCount++
        }
        return mutableListOf(smCount,maxIncome)
    }

    /**
     * Same as maxValues, but the card is read from the guide tables through getGuideCardInfoById.
     */
    fun maxValuesGuide(context: Context,cardId: String): MutableList<Int> {
        val cardInfo = getGuideCardInfoById(context,cardId)
        var maxIncome = 0
        var smCount = 0
        GameData.mDataScoreInfo.indices.forEach {
            val map = GameData.mDataScoreInfo[it]
            maxIncome += (map[cardInfo.color - 1]).toInt()
        }
        val ma = listOf(GameData.colorBlankCount,GameData.colorBlueCount,GameData.colorGreenCount,GameData.colorYellowCount,GameData.colorRedCount)
        val colorCount = ma[cardInfo.color -1]
        ma.sorted()
        ma.forEach {
            if (it > colorCount) smCount++
        }
        return mutableListOf(smCount,maxIncome)
    }

    /**
     * Slides a view horizontally to targetX over 200 ms, then turns the slide into a margin change
     * so the layout matches what is drawn.
     */
    fun moveAnimation(targetX: Int, view: View) {
        // view.x includes any translationX, so the distance is measured from where the view is
        // drawn; x 100 and targetX 250 give 150.
        val move = targetX - view.x
        val translateAnimation = TranslateAnimation(0f, move, 0f, 0f)
        translateAnimation.duration = 200
        // TranslateAnimation moves only the drawing; fillAfter holds it at the end until the
        // listener clears it and sets the margin, so the view does not jump back in between.
        translateAnimation.fillAfter = true
        translateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                view.clearAnimation()
                val layoutParams =
                    (view.layoutParams as RelativeLayout.LayoutParams)
                // leftMargin grows by the horizontal delta, so x ends at targetX. RelativeLayout
                // params are required, otherwise the cast throws.
                layoutParams.leftMargin += move.toInt()
                // Assigning layoutParams again requests a layout with the new margin; toInt drops
                // any fraction of a pixel.
                view.layoutParams = layoutParams
            }

            override fun onAnimationRepeat(animator: Animation?) {}
        })
        view.startAnimation(translateAnimation)

    }

    /**
     * Translation is an offset from the layout position, so path points are taken relative to the
     * view's margins.
     */
    fun setFabLoc(view: View, newLoc: PathPoint) {
        view.translationX = newLoc.x
        view.translationY = newLoc.y
    }

    /**
     * isUp has a default but comes before duration, so a caller that leaves it out must pass
     * duration by name.
     */
    fun pushCard(view: View, location: IntArray,  isUp: Boolean = false, duration:Int) {
        var startLoc = intArrayOf(0, 0)
        // The start is read from RelativeLayout margins, so the cast throws unless the view sits
        // in a RelativeLayout.
        startLoc[0] = (view.layoutParams as RelativeLayout.LayoutParams).leftMargin
        startLoc[1] = (view.layoutParams as RelativeLayout.LayoutParams).topMargin

        // beginning point of the bezier curve: the current margins
        val startX = startLoc[0].toFloat()
        val startY = startLoc[1].toFloat()

        // destination point of the bezier curve: the target location
        val targetX = location[0].toFloat()
        val targetY = location[1].toFloat()

        // 根据起点和终点确定贝塞尔曲线的中心点
        val mid_x = (targetX - startX) / 2 + startX - startX
        val mid_y = (targetY - startY) / 2 + startY

        // Example: start (100, 500) and target (300, 100) give mid_x 100, mid_y 300, dx 5 and dy
        // 200.
        val dx = mid_x / 20
        val dy = startY - mid_y

        if (isUp) {
            val curvePath = PathBuilder()
            curvePath.addMove(0F, 0F)
            LogUtils.log("目标地点", targetX, targetY)
            // With those numbers the control points are (-5, -200) and (42.5, -195) and the curve
            // ends at (200, -400), the target minus the start; added to the margins, it lands on
            // (300, 100).
            curvePath.addCubic(-dx, -dy,-dx + (mid_x - dx)/2,-dy + dx, targetX - startX, targetY - startY)
            // Animates between the first two entries of curvePath.points using PathEvaluator, and
            // setFabLoc applies each frame's PathPoint as translation.
            val anim = ValueAnimator.ofObject(PathEvaluator(), curvePath.points.toList()[0], curvePath.points.toList()[1])
            anim.duration = duration.toLong()
            anim.repeatCount = 0
            anim.start()

            anim.addUpdateListener { animator ->
                val newLoc = animator.animatedValue as PathPoint
                setFabLoc(view, newLoc)
            }
            anim.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {
                }

                // Only logs; the view keeps its final translation and its margins stay unchanged.
                override fun onAnimationEnd(animation: Animator?) {
                    LogUtils.log("结束",view.x,view.y)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
        } else {
            val curvePath = PathBuilder()
            curvePath.addMove(0F, 0F)
            LogUtils.log("目标地点", targetX, targetY)
            // For the same example the mirrored control points are (5, 200) and (52.5, 205); the
            // end point is the same as for isUp.
            curvePath.addCubic(dx, dy, dx + (mid_x - dx)/2,dy + dx, targetX - startX, targetY - startY)
            val anim = ValueAnimator.ofObject(PathEvaluator(), curvePath.points.toList()[0], curvePath.points.toList()[1])
            anim.duration = duration.toLong()
            anim.repeatCount = 0
            anim.start()
            anim.addUpdateListener { animator ->
                val newLoc = animator.animatedValue as PathPoint
                setFabLoc(view, newLoc)
            }
            anim.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    LogUtils.log("结束",view.x,view.y)
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
        }

    }

    /**
     * Dims by 100 each card other than selectCardIndex that cannot pair with joinCardInfo: a
     * different colour, a fake, another join card, or a dark-auction card while endGameCount is 6.
     * It never brightens a card, so callers run renderLightCard first when earlier dimming must
     * go; selectCardIndex -1 dims nothing.
     */
    fun renderDarkCard(context: Context,cardList: List<ImageView>,selectCardIndex:Int, joinCardInfo:CardModel) {
        cardList.indices.forEach {
            // getCardInfoByIndex is called once per condition; after the first load each call
            // reads the cached table.
            if (it != -1 && selectCardIndex != -1 && it != selectCardIndex)
                if (
                    getCardInfoByIndex(context,it).color != joinCardInfo.color
                    || (getCardInfoByIndex(context,it).color == joinCardInfo.color && getCardInfoByIndex(context,it).isFake)
                    || (getCardInfoByIndex(context,it).color == joinCardInfo.color && getCardInfoByIndex(context,it).auctionType == CardType.JOIN_PRICE.type)
                    || (getCardInfoByIndex(context,it).color == joinCardInfo.color && getCardInfoByIndex(context,it).auctionType == CardType.DARK_PRICE.type && GameData.endGameCount == 6)
                ) {
                    changeLight(cardList[it],-100)
                }
        }
    }

    /**
     * Clears all dimming, except after the player has failed, when cards keep whatever brightness
     * they had.
     */
    fun renderLightCard(cardList: List<ImageView>) {
        if(GameData.isGameFail) return
        cardList.indices.forEach {
            changeLight(cardList[it],0)
        }
    }

    /**
     * Colour codes 1 to 5, in the order used by chooseCard, getBuyTypeImgByCard, getCardColor and
     * the maxValue methods, which index by code minus 1.
     */
    enum class CardColor(val type: Int) {
        BLANK(1), //黑色
        BLUE(2), //蓝色
        GREEN(3), //绿色
        YELLOW(4), //黄色
        RED(5) //红色
    }

    /**
     * Auction type codes; chooseCard compares against both JOIN_PRICE.type and the literal 5,
     * which are the same value. chName has no val, so it is only a constructor parameter and
     * cannot be read from an entry.
     */
    enum class CardType  (val type:Int, chName:String) {
        ONE_PRICE(1,"一口价"),
        LOOP_PRICE(2,"轮流叫价"),
        OPEN_PRICE(3,"公开竞标"),
        DARK_PRICE(4,"暗拍"),
        JOIN_PRICE(5,"联合拍卖")
    }
}
