package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.view.CardHistoryView
import com.belvetra.sfb.view.GuidePopModernWindow
import com.belvetra.sfb.view.GuidePopWindow
import com.belvetra.sfb.view.PopChatGroupView
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow
import java.util.Random

class RoomViewRender {

    var cardHistoryView: CardHistoryView? = null
    var linear: LinearLayout? = null
    lateinit var mGameView: ActivityGameBinding
    lateinit var mHandler: Handler
    lateinit var mRoomData: RoomDetailModel
    var myPosition = 0
    lateinit var popChatGroupView: PopChatGroupView
    var tvBorke: TextView? = null
    var tvCountdownBottom: TextView? = null

    private val mListSeats = mutableListOf<ViewRoomUserBinding>()
    private val mListSeatCards = mutableListOf<ViewMySetCardsBinding>()

    fun clearUserXinyong() {
        mListSeats.forEach {
            it.tvXingyongStatueLeft.setVisible(false)
            it.tvXingyongStatueRight.setVisible(false)
        }
    }

    /** Seats on the left side of the table get the credit tag on their right. */
    private fun showXingyongView(index: Int, credits: Int) {
        // Tables with 5 or 6 seats put seats 0 to 2 on the left. Smaller tables put only 0 and 1
        // there. Indexes outside these cases show no tag.
        if (mListSeats.size == 6 || mListSeats.size == 5) {
            when (index) {
                0 -> showXingyongViewLeftOrRight(index, true, credits)
                1 -> showXingyongViewLeftOrRight(index, true, credits)
                2 -> showXingyongViewLeftOrRight(index, true, credits)
                3 -> showXingyongViewLeftOrRight(index, false, credits)
                4 -> showXingyongViewLeftOrRight(index, false, credits)
                5 -> showXingyongViewLeftOrRight(index, false, credits)
            }
        } else {
            when (index) {
                0 -> showXingyongViewLeftOrRight(index, true, credits)
                1 -> showXingyongViewLeftOrRight(index, true, credits)
                2 -> showXingyongViewLeftOrRight(index, false, credits)
                3 -> showXingyongViewLeftOrRight(index, false, credits)
            }
        }

    }

    private fun showXingyongViewLeftOrRight(index: Int, isLeft: Boolean, credits: Int) {
        // Credits 0 and 1 share the bad background and 2 uses the other one. Any other value hides
        // both tags on the seat.
        when (credits) {
            0 -> {
                if (isLeft) {
                    mListSeats[index].tvXingyongStatueRight.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].tvXingyongStatueRight.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].tvXingyongStatueRight.setVisible(true)
                    mListSeats[index].tvXingyongStatueRight.text = "信用极差"
                } else {
                    mListSeats[index].tvXingyongStatueLeft.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].tvXingyongStatueLeft.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].tvXingyongStatueLeft.setVisible(true)
                    mListSeats[index].tvXingyongStatueLeft.text = "信用极差"
                }
            }
            1 -> {
                if (isLeft) {
                    mListSeats[index].tvXingyongStatueRight.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].tvXingyongStatueRight.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].tvXingyongStatueRight.setVisible(true)
                    mListSeats[index].tvXingyongStatueRight.text = "信用差"
                } else {
                    mListSeats[index].tvXingyongStatueLeft.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[index].tvXingyongStatueLeft.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].tvXingyongStatueLeft.setVisible(true)
                    mListSeats[index].tvXingyongStatueLeft.text = "信用差"
                }
            }
            2 -> {
                if (isLeft) {
                    mListSeats[index].tvXingyongStatueRight.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[index].tvXingyongStatueRight.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].tvXingyongStatueRight.setVisible(true)
                    mListSeats[index].tvXingyongStatueRight.text = "信用良"
                } else {
                    mListSeats[index].tvXingyongStatueLeft.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[index].tvXingyongStatueLeft.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[index].tvXingyongStatueLeft.setVisible(true)
                    mListSeats[index].tvXingyongStatueLeft.text = "信用良"
                }
            }
            else -> {
                mListSeats[index].tvXingyongStatueLeft.setVisible(false)
                mListSeats[index].tvXingyongStatueRight.setVisible(false)
            }
        }

    }

    fun clearUserWinsCardAdapter() {
        mListSeatCards.forEach {
            it.rightList.adapter = null
            it.leftList.adapter = null
        }
    }

    /**
     * 根据Id返回玩家对应的UserInfoBean
     */
    fun getUserInfoById(id: Long): UserInfoBean? {
        val model = mRoomData.posInfo.find {
            it.userInfo?.user_id == id
        }
        // Returns null when no seat holds this user id, or when that seat's userInfo is null.
        model?.let {
            return it.userInfo
        }
        return null
    }

    private fun showPopDismiss(view: View, callback: () -> Unit) {
        // The running fade is cleared and alpha reset, so a repeated call restarts from fully
        // opaque.
        if (view.animation != null) view.clearAnimation()
        view.alpha = 1f
        val alphaAnimation: Animation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 2500
        // Keeps the view transparent after the fade until the listener hides it. The callback runs
        // only after the view is hidden.
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                view.setVisible(false)
                callback.invoke()
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        view.startAnimation(alphaAnimation)
    }

    fun getUserSeatById(userId: Long, roomData: RoomDetailModel): Int {
        roomData.posInfo.forEachIndexed { index, posInfoModel ->
            posInfoModel.userInfo?.let {
                if (it.user_id == userId) {
                    return index
                }
            }
        }
        // -1 means the user holds no seat. Callers indexing mListSeats with it will throw.
        return -1
    }

    /**
     * 根据座位顺序返回对应Seat
     */
    fun getSeatByIndex(index: Int): ViewRoomUserBinding {
        return mListSeats[index]
    }

    /**
     * 获取头像View 根据ID
     */
    fun findSeatAvatarViewById(userId: Long): View {
        var avatarView: ImageView? = null
        mListSeats.forEach {
            // The tag is cast to Long, so it must be stored as a Long and not an Int.
            if (it.avatarImage.getTag(R.id.seat_user) != null && (it.avatarImage.getTag(R.id.seat_user) as Long) == userId) {
                avatarView = it.avatarImage
            }
        }
        // Throws if no seat avatar carries this user id in its R.id.seat_user tag. When several
        // match, the last seat wins.
        return avatarView!!
    }

    /**
     * 返回本局游戏中最多资金的人
     */
    fun getMostlyMoneyUserId(model: GmSothebysSettleModel): Long {
        val mostlyTmpList = mutableListOf<Int>()
        model.scores.forEach {
            val total = it.incrFunds - it.loanFunds - it.interest - it.deductionFunds
            mostlyTmpList.add(total)
        }
        mostlyTmpList.sort()
        var mostly = 0L
        model.scores.forEach {
            val total = it.incrFunds - it.loanFunds - it.interest - it.deductionFunds
            // No break here, so on a tie for the top total the last matching user wins. An empty
            // scores list skips this loop and returns 0.
            if (mostlyTmpList[mostlyTmpList.size - 1] == total) mostly = it.userId
        }
        return mostly
    }

    /**
     * 求出拍卖第一高的价格，获得人的位置
     */
    fun getDarkGetterPriceFirst(pricelist: List<OfferPriceShootPriceModel>): Int {
        var getterSeat = 0
        var tmpPriceList = mutableListOf<Int>()
        pricelist.forEach {
            tmpPriceList.add(it.price)
        }
        tmpPriceList.sort()
        for (index in pricelist.indices) {
            // The first index holding the top price wins a tie. An empty list returns seat 0.
            if (pricelist[index].price == tmpPriceList[tmpPriceList.size - 1]) {
                getterSeat = index
                break
            }
        }
        return getterSeat
    }

    /**
     * 求出拍卖第二高的价格，获得人的位置
     */
    fun getDarkGetterPriceSecond(pricelist: List<OfferPriceShootPriceModel>): Int {
        var getterSeat = 0
        var tmpPriceList = mutableListOf<Int>()
        pricelist.forEach {
            tmpPriceList.add(it.price)
        }
        tmpPriceList.sort()
        for (index in pricelist.indices) {
            // The list needs at least two prices, or this index is out of range. If the top two
            // prices are equal, this returns the same seat as getDarkGetterPriceFirst.
            if (pricelist[index].price == tmpPriceList[tmpPriceList.size - 2]) {
                getterSeat = index
                break
            }
        }
        return getterSeat
    }

    private fun showBrokeView() {
        val layout = LinearLayout(mGameView.gameLayout.context)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = DensityUtil.dp2px(15f)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        layout.layoutParams = params
        val pigImage = ImageView(mGameView.gameLayout.context)
        val imageParams = LinearLayout.LayoutParams(DensityUtil.dp2px(30f), DensityUtil.dp2px(26f))
        imageParams.marginEnd = DensityUtil.dp2px(13f)
        imageParams.gravity = Gravity.CENTER
        pigImage.layoutParams = imageParams
        pigImage.setImageResource(R.mipmap.icon_money_pig)
        val brokeText = TextView(mGameView.gameLayout.context)
        brokeText.text = "\"很遗憾，你已经破产，无法继续参与本局游戏了哦\""
        brokeText.textSize = 12f
        brokeText.setTextColor(Color.WHITE)
        brokeText.setSingleLine(true)
        layout.addView(pigImage)
        layout.addView(brokeText)
        // Each call adds a new row to contentLayout, pinned 15dp above its bottom.
        mGameView.contentLayout.addView(layout)
    }

    private fun showGuideView(context: Context) {
        // Exactly 6 ended games picks the older guide window. Any other count picks the modern
        // one.
        val window: BasePopupWindow = if (GameData.endGameCount == 6) {
            GuidePopWindow(context)
        } else {
            GuidePopModernWindow(context)
        }
        if (getKeyFromMap("game_guide") == null) {
            window.showPopupWindow()
        } else {
            // The guide shows when the key is absent or stored as false. A stored value that is
            // not a Boolean makes this cast throw.
            val guideShown = getKeyFromMap("game_guide") as Boolean?
            if (guideShown != null && !guideShown) {
                window.showPopupWindow()
            }
        }
    }

    fun addCardView(context: Context, newCard: MutableList<String>, call: () -> Unit) {
        // Sorts the caller's list in place by String order, so the caller sees the sorted order
        // too.
        newCard.sort()
        renderMyCards(context, newCard) {
            call.invoke()
        }
    }

    fun checkUserIsReady(userId: Long): Boolean {
        val model = mRoomData.posInfo.find {
            (it.userInfo?.user_id ?: 0L) == userId
        }
        return model?.isReady ?: false
    }

    /**
     * -1 清除所有座位的出牌标记
     */
    fun clearUserPutCardFlag(context: Context, userId: Int) {
        if (userId == -1) {
            mListSeats.forEach { elem ->
                (elem.ivPutCardFlag.layoutParams as FrameLayout.LayoutParams).leftMargin = 0
                elem.ivPutCardFlag.setVisible(false)
            }
        } else {
            // The user must be seated. Otherwise getUserSeatById gives -1 and this index throws.
            mListSeats[getUserSeatById(userId.toLong(), mRoomData)].ivPutCardFlag.setVisible(false)
        }
    }

    fun closeChatPop() {
        // popChatGroupView is lateinit, so it is checked before dismissing.
        if (this::popChatGroupView.isInitialized) {
            popChatGroupView.dismiss()
        }
    }

    fun damuRelease() {
        if (this::mGameView.isInitialized) {
            // Stop comes before release. The isInitialized guard makes this a no-op before the
            // binding is set.
            mGameView.danmakuView.danmakuPlayer?.stop()
            mGameView.danmakuView.danmakuPlayer?.release()
        }
    }

    fun danmuPasue() {
        if (this::mGameView.isInitialized) {
            mGameView.danmakuView.danmakuPlayer?.pause()
        }
    }

    fun danmuStart() {
        if (this::mGameView.isInitialized) {
            mGameView.danmakuView.danmakuPlayer?.start()
        }
    }

    fun getRondom(min: Int, max: Int): Int {
        // nextInt(max) needs max > 0, or it throws. The raw value spans min to min + max - 1 and
        // is clamped to max: with min 2 and max 5 it spans 2 to 6, and 6 becomes 5.
        val value = Random().nextInt(max) + min
        if (value > max) {
            return max
        }
        return if (value >= min) value else min
    }

    /**
     * 返回比value大的个数加一，即排名
     */
    fun getSortIndex(value: Int, list: List<Int>): Int {
        var rank = 1
        list.forEach {
            // Values equal to value are not counted, so ties share a rank. Example: 5 in [9, 5, 7,
            // 3] has two larger values, giving rank 3.
            if (it > value) rank++
        }
        return rank
    }

}
