/*
 * Shows a small price-estimate popup for one or two selected cards and, on tap, a larger help
 * popup that describes the card's auction rules. showAsDropDown copies the card ids and adds
 * GameData.lastJoinId when it shares the first card's color. It sums the cards' stars into three
 * price tiers, then shows either that estimate or a fixed remind text, chosen from the color's
 * played count. Its touch interceptor builds the help text and opens a PopWindowBuilder, which is
 * kept in popWindowBuilder so dismiss closes it along with this popup. simulateClick posts a
 * synthetic down/up pair at the help icon.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.setBasicLayoutParams
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopCardPriceBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.gameUtil.CardsUtil
import utils.ColorResUtils
import util.DensityUtil
import util.ScreenUtil

class PopCardPrice(context: Context) : PopupWindow(context) {
    lateinit var binding: PopCardPriceBinding
    private val mCardIds: MutableList<String> = ArrayList<String>()
    /**
     * Help popup opened from the touch interceptor; it is replaced on each tap and held so dismiss
     * can close it too.
     */
    var popWindowBuilder: PopWindowBuilder? = null
    private var mContext : Context? = null
    init {
        mContext = context
        // createPopupById assigns binding, so it must run before the room-type check below reads
        // binding.imgIconHelp.
        contentView = createPopupById(R.layout.pop_card_price, context)
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // The final height is a fixed 22dp converted to pixels, overriding the WRAP_CONTENT set
        // just above.
        height = CardsUtil.dp2px(context, 22f)
        isOutsideTouchable = false
        this.setBackgroundDrawable(BitmapDrawable())
        // The help icon is shown only for room types 1 and 2; with no room data its visibility
        // stays as inflated.
        RoomUtils.roomData?.let {
            if (it.info.roomType == 1 || it.info.roomType == 2) {
                binding.imgIconHelp.setVisible(true)
            } else {
                binding.imgIconHelp.setVisible(false)
            }
        }
    }
     fun createPopupById(layoutId: Int, context: Context): View {
        val uiView: View  = View.inflate(context,layoutId, null)
        // The lateinit binding field is unusable until this call binds it to the inflated root.
        binding = PopCardPriceBinding.bind(uiView)
        return uiView
    }

    /**
     * Closing this popup also closes any help popup it opened.
     */
    override fun dismiss() {
        super.dismiss()
        popWindowBuilder?.close()
    }

    /**
     * Converts the view's drawing rect into window coordinates: left/top become the window
     * position and right/bottom are shifted by it, so a 100x40 view at (20, 300) is tested against
     * (20,300)-(120,340).
     */
    fun isInThisViewTouchView(contentView: View, x: Float, y: Float): Boolean {
        val touchViewRect = Rect()
        val leftTopPosition = IntArray(2)
        contentView.getDrawingRect(touchViewRect)
        contentView.getLocationInWindow(leftTopPosition)
        touchViewRect.left = leftTopPosition[0]
        touchViewRect.top = leftTopPosition[1]
        touchViewRect.right += leftTopPosition[0]
        touchViewRect.bottom += leftTopPosition[1]
        return (touchViewRect.contains(x.toInt(), y.toInt()))
    }

    /**
     * Fills the estimate text and installs the tap handler before showing; returns without showing
     * when cardIds is empty.
     */
    fun showAsDropDown(context: Context, cardIds: List<String>, anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        val idList: MutableList<String> = ArrayList<String>()
        mCardIds.addAll(cardIds)
        for (cardId in cardIds) {
            idList.add(cardId)
        }
        // idList starts as a copy of cardIds, so empty input returns here before any card lookup.
        if (idList.size == 0) {
            return
        }
        var starSum = 0
        // The first card's color decides both the lastJoinId merge and which played count is
        // compared below.
        val color = CardsUtil.getCardInfoById(context, cardIds.get(0)).color
        GameData.apply {
            // An empty lastJoinId means there is nothing to merge; a same-color id is added so its
            // stars count toward the price.
            if (lastJoinId != "" && CardsUtil.getCardInfoById(context, lastJoinId).color == color) {
                idList.add(lastJoinId)
            }
        }
        for (id in idList) {
            starSum += CardsUtil.getCardInfoById(context, id).star
        }
        // Only values[1] is used: each tier adds 10, 20 or 30 to it and multiplies by the star
        // total, so starSum 3 with values[1] 50 reads 180w-210w-240w.
        val values: List<Int> = CardsUtil.maxValues(context, idList.get(0))
        val price1 = starSum * (values[1] + 30) // 最高
        val price2 = starSum * (values[1] + 20)
        val price3 = starSum * (values[1] + 10)

        var count = 0
        // Colors 1 to 5 map to the per-color played counts; any other color leaves count at 0.
        when (color) {
            5 -> {
                count = (GameData).colorRedCount
            }

            4 -> {
                count = ((GameData).colorYellowCount)
            }

            3 -> {
                count = ((GameData).colorGreenCount)
            }

            2 -> {
                count = ((GameData).colorBlueCount)
            }

            1 -> {
                count = ((GameData).colorBlankCount)
            }
        }
        with(GameData) {
            // The remind text replaces the estimate at one below endGameCount, or at two below
            // while waiting to put two cards; with endGameCount 6, count 5 always does, count 4
            // only in GAME_WAIT_PUT_CARD with two ids.
            if (count ==  endGameCount - 1) {
                binding.tvRemind.setText("回合结束，价值为0")
            } else {
                if (count == endGameCount - 2 && mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && cardIds.size == 2) {
                    binding.tvRemind.setText("回合结束，价值为0")
                } else
                    binding.tvRemind.setText("估价:" + price3 + "w-" + price2 + "w-" + price1 + "w")
            }
        }

        // Only ACTION_UP opens help; every event is consumed by returning true, so touches are not
        // dispatched on to the popup's own views.
        setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    RoomUtils.roomData?.let {
                        // Room types 0, 3, 4 and 6 consume the tap without showing help.
                        if(it.info.roomType == 0 || it.info.roomType == 3 || it.info.roomType == 4 || it.info.roomType == 6)
                            return true
                    }
                    var isEdge = false
                    val info = CardsUtil.getCardInfoById(context, idList.get(0))
                    if (idList.size == 2) {
                        if (GameData.myHandCard.isNotEmpty() && GameData.myHandCard.size >= 6) {
                            // edge marks the last quarter of a hand of at least 6 cards by integer
                            // division: with 8 cards edge is 6, so indexes 6 and 7 are edge, and
                            // ids absent from the hand give -1 and are not.
                            val edge = GameData.myHandCard.size-GameData.myHandCard.size/4
                            if (GameData.myHandCard.indexOf(idList[0]) >= edge) {
                                isEdge = true
                            }
                            if (GameData.myHandCard.indexOf(idList[1])>=edge)
                                isEdge = true
                        }
                        val cardsInfo: List<CardModel> =
                            listOf(
                                CardsUtil.getCardInfoById(context, idList.get(0)),
                                CardsUtil.getCardInfoById(context, idList.get(1))
                            )
                        // The deduction equals the number of cards played: 2 here and 1 in the
                        // single-card branch.
                        RoomUtils.getCardAttention(*cardsInfo.toTypedArray(), deduct = true, deduction = 2)
                    } else {
                        if (GameData.myHandCard.isNotEmpty() && GameData.myHandCard.size >= 6) {
                            val edge = GameData.myHandCard.size-GameData.myHandCard.size/4
                            if (GameData.myHandCard.indexOf(idList[0]) >= edge) {
                                isEdge = true
                            }
                        }
                        val cardsInfo: List<CardModel> =
                            listOf(
                                CardsUtil.getCardInfoById(context, idList.get(0))
                            )
                        RoomUtils.getCardAttention(*cardsInfo.toTypedArray(), deduct = true, deduction = 1)
                    }

                    var prefix = ""
                    // Auction types 1 and 5 prepend a tip line to the help text.
                    if (info.auctionType == 1) {
                        prefix = "tips：若出牌者回购时财富不足，则破产\n\t\n"
                    } else if (info.auctionType == 5) {
                        prefix = "tips：若无人参与，则出牌者免费获得该卡牌并继续出牌\n\t\n"
                    }

                    var isJoin = false
                    val cardColor = CardsUtil.getCardColor(info.color)
                    val uiData = RoomUtils.getCardActionTypeDescription(info.auctionType, info.isFake)
                    val detailStr = RoomUtils.getEndCardBuyColor(info.color)
                    // isJoin is set when the color's count from getEndCardBuyColor plus the cards
                    // being played comes to exactly 6.
                    if (detailStr + idList.size == 6) {
                        isJoin = true
                    }
                    var suffix = ""

                    // The suffix is a round-end notice when isJoin, a remaining-count description
                    // for auction type 1, and empty otherwise.
                    if (isJoin)
                        suffix = "打出后，" + CardsUtil.getCardColor(info.color) + "累积数量6张，本轮回合将结束，" + CardsUtil.getCardColor(
                            info.color
                        ) + "排名第一"
                    else if (info.auctionType == 1 ) {
                        suffix = "打出后，" + cardColor + "卡牌：" + RoomUtils.getEndCardBuyColor(info.color,idList.size) + "张\n" +RoomUtils.getPopPriceCardDes(6 - RoomUtils.getEndCardBuyColor(info.color,idList.size), info.color, idList.size, true)
                    }
                    // Auction type 1 separates the header with a single newline; other types add a
                    // tab line as spacing.
                    var content =
                        "${uiData[0]}：${uiData[1]}" + "${if (info.auctionType == 1 ) "\n" else "\n\t\n"}" + "$prefix" + "$suffix"

                    val itemTv = TextView(context)
                    itemTv.setBasicLayoutParams()
                    val maxTitleLen =isJoin
                    // Height is a fixed dp per auction type, chosen by isJoin through maxTitleLen;
                    // type 4 also depends on isFake, and unlisted types use 75 or 135dp.
                    val itemHeight = if (info.auctionType == 1) {
                        if (maxTitleLen) DensityUtil.dp2px(200f) else DensityUtil.dp2px(215f)
                    } else if (info.auctionType == 5){
                        if (maxTitleLen) DensityUtil.dp2px(240f) else DensityUtil.dp2px(180f)
                    } else if (info.auctionType == 4) {
                        if (info.isFake) (if (maxTitleLen) DensityUtil.dp2px(170f) else DensityUtil.dp2px(110f)) else (if (maxTitleLen) DensityUtil.dp2px(155f) else DensityUtil.dp2px(95f))
                    } else if (info.auctionType == 2) {
                        if (maxTitleLen) DensityUtil.dp2px(155f) else DensityUtil.dp2px(95f)
                    } else {
                        if (maxTitleLen) DensityUtil.dp2px(135f) else DensityUtil.dp2px(75f)
                    }
                    itemTv.setTextColor(ColorResUtils.getColor(R.color.blue_6958ff))
                    // The header and the card-count phrase are bolded; the count phrase appears in
                    // content only for auction type 1 when not isJoin.
                    itemTv.text = getBoldSpanListString(
                        content, *arrayOf(
                            "${uiData[0]}：",
                            "打出后，" + cardColor + "卡牌：" + RoomUtils.getEndCardBuyColor(info.color,idList.size) + "张"
                        ), style = R.style.text_style_black_blod
                    )
                    itemTv.textSize = 13f
                    // With no top activity the help popup is not built and popWindowBuilder keeps
                    // its previous value.
                    ActivityUtils.getTopActivity()?.let {

                        val activity = PopWindowBuilder.Builder(it)
                                .setMargin(DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), DensityUtil.dp2px(8f))
                                .setCoustomBackResouce(if(isEdge) R.mipmap.bg_game_pop_bottom else R.mipmap.bg_game_pop_bottom_left)
                                .setContentMode("view_type")
                                .setContentView(itemTv)
                                .setGravityMode(Gravity.TOP)
                                .archView(binding.imgIconHelp)
                                .setxOffsects(-(if (!isEdge) DensityUtil.dp2px(58f) else (ScreenUtil.getScreenWidth() - binding.imgIconHelp.x - DensityUtil.dp2px(38f)).toInt()))
                                .setWidthAndHeight(DensityUtil.dp2px(235f),itemHeight)
                                .build()
                        popWindowBuilder = activity
                        popWindowBuilder?.show()
                    }
                }
                return true
            }
        })
        binding.imgIconHelp.setOnClickDelay(click = {

        })
        // Shown only after the text and the interceptor are in place.
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    /**
     * 点击
     */
    fun simulateClick() {
        // Posting waits until the icon is laid out, so its screen position is valid.
        binding.imgIconHelp.post {
            val location = IntArray(2)
            binding.imgIconHelp.getLocationOnScreen(location)

            val downTime = SystemClock.uptimeMillis()
            val downEvent = MotionEvent.obtain(
                downTime, downTime,
                MotionEvent.ACTION_DOWN, location[0].toFloat(), location[1].toFloat(), 0
            )
            // The up event lands 300ms after the down, at the same point.
            val upTime = downTime + 300
            val upEvent = MotionEvent.obtain(
                upTime, upTime,
                MotionEvent.ACTION_UP, location[0].toFloat(), location[1].toFloat(), 0
            )

            binding.imgIconHelp.rootView.dispatchTouchEvent(downEvent)
            binding.imgIconHelp.rootView.dispatchTouchEvent(upEvent)
            // Both events came from MotionEvent.obtain and are recycled after dispatch.
            downEvent.recycle()
            upEvent.recycle()
        }
    }
}
