/*
 * Builds a card-play guide popup that shows a price estimate, or a round-end notice, for the cards
 * about to be played, with a help icon that opens a second tooltip. The constructor inflates the
 * layout and sets the binding, then chooses the help icon's visibility from the room type.
 * showAsDropDown works out the estimate from GameData and card stars, wires the icon's click
 * handler, and only then shows the window. Tapping the icon, or calling simulateClick, builds a
 * PopWindowBuilder tooltip and stores it in popWindowBuilder. dismiss closes that tooltip along
 * with this window.
 */
package com.belvetra.sfb.view.guide

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopCardPriceGuideBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.view.PopWindowBuilder
import utils.ColorResUtils
import util.DensityUtil
import util.ScreenUtil as ScreenUtils

class GuidePopCardPrice(context: Context, showTips: Boolean, val tipsDismissCallback: () -> Unit) :
    PopupWindow(context) {

    /**
     * Every showAsDropDown call appends to this list and nothing clears it, so the IDs pile up
     * across calls.
     */
    private val mCardIds: MutableList<String> = ArrayList()
    private var mContext: Context? = null
    var popWindowBuilder: PopWindowBuilder? = null
    private lateinit var binding: PopCardPriceGuideBinding


    init {
        mContext = context
        // createPopupById assigns the lateinit binding, so it has to run before any binding access
        // below.
        contentView = createPopupById(R.layout.pop_card_price_guide, context)
        // rlTips keeps its layout default for visibility unless showTips sets it here.
        binding.rlTips.setVisible(showTips)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        height = CardsUtil.dp2px(context, 22f)
        isOutsideTouchable = false
        //设置 PopupWindow 的背景
        setBackgroundDrawable(BitmapDrawable())
        // Room types 1 and 2 show the help icon and every other type hides it. When roomData is
        // null, the icon keeps its layout default.
        val roomData = RoomUtils.roomData
        if (roomData != null) {
            if (roomData.info.roomType == 1 || roomData.info.roomType == 2) {
                binding.imgIconHelp.setVisible(true)

            } else {
                binding.imgIconHelp.setVisible(false)
            }
        }

    }

    /**
     * Inflates without a parent and binds the result as a side effect, so calling it again
     * replaces binding with views that belong to the new root.
     */
    fun createPopupById(layoutId: Int, context: Context): View {
        val view = View.inflate(context, layoutId, null)
        binding = PopCardPriceGuideBinding.bind(view)
        return view
    }

    /**
     * The tooltip is separate from this window, so it is closed explicitly here.
     */
    override fun dismiss() {
        super.dismiss()
        popWindowBuilder?.close()
    }

    /**
     * Moves the drawing rect into window coordinates before the hit test. For example, a drawing
     * rect of (0,0,100,40) at window location (20,300) becomes (20,300,120,340).
     */
    fun isInThisViewTouchView(contentView: View, x: Float, y: Float): Boolean {
        val rect = Rect()
        val point = IntArray(2)
        contentView.getDrawingRect(rect)
        contentView.getLocationInWindow(point)
        rect.left = point[0]
        rect.top = point[1]
        rect.right = rect.right + point[0]
        rect.bottom = rect.bottom + point[1]
        return rect.contains(x.toInt(), y.toInt())
    }


    /**
     * Sets the price text and the help-icon click handler before showing the window. An empty
     * cardIds returns early, so the window is not shown at all.
     */
    fun showAsDropDown(
        context: Context,
        cardIds: List<String>,
        anchor: View?,
        xoff: Int,
        yoff: Int,
        gravity: Int
    ) {
        val cards: MutableList<String> = ArrayList()
        mCardIds.addAll(cardIds)
        for (item in cardIds) {
            cards.add(item)

        }
        if (cards.size == 0) {
            return
        }


        // The estimate counts the last joined card too, but only when it has the same color as the
        // first played card. Its star value is then added to the total.
        val color = CardsUtil.getCardInfoById(context, cardIds[0]).color
        if (GameData.lastJoinId != "" && CardsUtil.getCardInfoById(
                context,
                GameData.lastJoinId
            ).color == color
        ) {
            cards.add(GameData.lastJoinId)
        }
        var totalStar = 0
        for (item in cards) {
            totalStar += CardsUtil.getCardInfoById(context, item).star

        }

        // Each price is totalStar times maxValues[1] plus an offset of 10, 20 or 30. For example,
        // stars 2+3=5 with maxValues[1]=40 give 250w-300w-350w.
        val maxValues =
            CardsUtil.maxValues(context, cards[0])
        val maxPrice = totalStar * (maxValues[1] + 30)
        val midPrice = totalStar * (maxValues[1] + 20)
        val lowPrice = totalStar * (maxValues[1] + 10)
        // Picks the per-color count from GameData. Color codes 1 to 5 map to one counter each, and
        // anything else counts as 0.
        var count = when (color) {
            1 -> GameData.colorBlankCount
            2 -> GameData.colorBlueCount
            3 -> GameData.colorGreenCount
            4 -> GameData.colorYellowCount
            5 -> GameData.colorRedCount
            else -> 0
        }
        // The round-end notice replaces the estimate when this color is one short of endGameCount.
        // It also appears when the color is two short, the step is GAME_WAIT_PUT_CARD, and two
        // cards are being played. With endGameCount 6, that means a count of 5, or a count of 4
        // with two cards.
        if (count == GameData.endGameCount - 1) {
            binding.tvRemind.text = "回合结束，价值为0"

        } else if (count == GameData.endGameCount - 2 && GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && cardIds.size == 2) {
            binding.tvRemind.text = "回合结束，价值为0"
        } else {
            binding.tvRemind.text = "估价:${lowPrice}w-${midPrice}w-${maxPrice}w"

        }

        binding.imgIconHelp.setOnClickDelay {

            val cardInfoById = CardsUtil.getCardInfoById(context, cards[0])
            var display = false

            // display becomes true when a played card sits in the last quarter of a hand of at
            // least 6 cards. With 8 cards, indices 6 and 7 count. display then picks the tooltip
            // background and x offset. Any cards size other than 2, including 3 after the
            // last-joined card is added, takes the single-card branch with deduction 1.
            if (cards!!.size == 2) {
                if (GameData.myHandCard.isNotEmpty() && GameData.myHandCard.size >= 6) {
                    if (GameData.myHandCard.indexOf(cards[0]) >= GameData.myHandCard.size - GameData.myHandCard.size / 4) {
                        display = true
                    }
                    if (GameData.myHandCard.indexOf(cards[1]) >= GameData.myHandCard.size - GameData.myHandCard.size / 4) {
                        display = true

                    }
                }
                RoomUtils.getCardAttention(*arrayOf(
                        CardsUtil.getCardInfoById(context, cards!![0]),
                        CardsUtil.getCardInfoById(context, cards[1])
                    ), deduct = true, deduction = 2)
            } else {
                if (GameData.myHandCard.isNotEmpty() && GameData.myHandCard.size >= 6) {

                    if (GameData.myHandCard.indexOf(cards[0]) >= GameData.myHandCard.size - GameData.myHandCard.size / 4) {
                        display = true
                    }
                }
                RoomUtils.getCardAttention(*arrayOf(CardsUtil.getCardInfoById(context, cards!![0])), deduct = true, deduction = 1)
            }


            var tipsStr = ""
            var purchaseTips = ""

            // Only auction types 1 and 5 get an extra tips paragraph.
            when (cardInfoById.auctionType) {
                1 -> {
                    tipsStr = "tips：若出牌者回购时财富不足，则破产\n\t\n"
                }

                5 -> {
                    tipsStr = "tips：若无人参与，则出牌者免费获得该卡牌并继续出牌\n\t\n"
                }

                else -> {
                    tipsStr = ""
                }


            }

            var cardColor = CardsUtil.getCardColor(cardInfoById.color)

            val actionDescription =
                RoomUtils.getCardActionTypeDescription(cardInfoById.auctionType, cardInfoById.isFake)
            var endCardBuyColor = RoomUtils.getEndCardBuyColor(cardInfoById.color)

            // full means this play brings the color's count to exactly 6. For example, 4 already
            // bought plus 2 played gives 6. In that case the round-end message replaces the type-1
            // count summary.
            if (endCardBuyColor + cards!!.size == 6) {
                purchaseTips = "打出后，${CardsUtil.getCardColor(
                    cardInfoById.color
                )}累积数量6张，本轮回合将结束，${
                    CardsUtil.getCardColor(
                        cardInfoById.color
                    )
                }排名第一"
            } else if (cardInfoById.auctionType == 1) {
                purchaseTips =
                    "打出后，${cardColor}卡牌：${RoomUtils.getEndCardBuyColor(cardInfoById.color, cards.size)}张\n${
                        RoomUtils.getPopPriceCardDes(
                            6 - RoomUtils.getEndCardBuyColor(
                                cardInfoById.color,
                                cards.size
                            ), cardInfoById.color, cards!!.size, true
                        )
                    }"
            }
          var  mTips =StringBuilder()
            mTips.append(actionDescription[0]).append("：").append(actionDescription[1]).append(if (cardInfoById.auctionType == 1) "\n" else "\n\t\n").append(tipsStr).append(purchaseTips)


            var popContentLayout = TextView(context)
            popContentLayout.setBasicLayoutParams()
            // The tooltip height is fixed per auction type, and type 4 also depends on isFake.
            // Being full adds 60dp in most branches, but for type 1 it shrinks the height from 215
            // to 200dp.
            var full = RoomUtils.getEndCardBuyColor(cardInfoById.color) + cards!!.size == 6
            var popHeight: Int
            if (cardInfoById.auctionType == 1) {
                popHeight = DensityUtil.dp2px(215f)
                if (full) {
                    popHeight = DensityUtil.dp2px(200f)
                }
            } else if (cardInfoById.auctionType == 5) {
                popHeight = DensityUtil.dp2px(180f)
                if (full) {
                    popHeight = DensityUtil.dp2px(240f)
                }
            } else if (cardInfoById.auctionType == 4) {
                if (cardInfoById.isFake) {
                    popHeight = DensityUtil.dp2px(110f)
                    if (full) {
                        popHeight = DensityUtil.dp2px(170f)
                    }
                } else {
                    popHeight = DensityUtil.dp2px(95f)
                    if (full) {
                        popHeight = DensityUtil.dp2px(155f)
                    }
                }
            } else if (cardInfoById.auctionType == 2) {
                popHeight = DensityUtil.dp2px(95f)
                if (full) {
                    popHeight = DensityUtil.dp2px(155f)
                }
            } else {
                popHeight = DensityUtil.dp2px(75f)
                if (full) {
                    popHeight = DensityUtil.dp2px(135f)
                }
            }

            popContentLayout.setTextColor(ColorResUtils.getColor(R.color.blue_6958ff))
            // Two segments are bolded: the action label with its colon, and the type-1 count line.
            // The second one only matches text when that summary was actually appended.
            popContentLayout.text = getBoldSpanListString(
                mTips.toString(), *arrayOf(
                    "${actionDescription[0]}：",
                    "打出后，${cardColor}卡牌：${RoomUtils.getEndCardBuyColor(cardInfoById.color, cards.size)}张"
                ), style = R.style.text_style_black_blod
            )
            popContentLayout.textSize = 13F
            // The tooltip is only built when ActivityUtils.getTopActivity() is non-null.
            ActivityUtils.getTopActivity()?.let {
                // Without display, the tooltip shifts 58dp left. With display, it shifts left by
                // the screen width minus the icon's x minus 38dp.
                popWindowBuilder = PopWindowBuilder.Builder(it)
                    .setMargin(DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f))
                    .setCoustomBackResouce(if (display) R.mipmap.bg_game_pop_bottom else R.mipmap.bg_game_pop_bottom_left)
                    .setContentMode("view_type")
                    .setContentView(popContentLayout)
                    .setGravityMode(Gravity.TOP)
                    .archView(binding.imgIconHelp)
                    .setxOffsects(-if (!display) DensityUtil.dp2px(58f) else (ScreenUtils.getScreenWidth() - binding.imgIconHelp.getX() - DensityUtil.dp2px(38f)).toInt()).setWidthAndHeight(DensityUtil.dp2px(235f), popHeight)
                    .build()
                popWindowBuilder?.show()
            }

        }


        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    /**
     * The click is posted to the icon's message queue, so it runs after the current layout pass
     * and opens the same tooltip a user tap would.
     */
    fun simulateClick() {
        binding.imgIconHelp.post {
            binding.imgIconHelp.performClick()
        }

    }

}
