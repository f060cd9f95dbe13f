package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.OfferPriceShootPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.guide.component.GuideTipsComponent
import com.belvetra.sfb.databinding.ActivityGuideGameBinding
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.view.guide.GuideResultView
import util.DensityUtil
import java.util.Random

class GuideRoomViewRender {
    var dot1: View? = null
    var dot2: View? = null
    var dot3: View? = null
    var dot4: View? = null
    var dot5: View? = null
    var itemHonerView: View? = null
    var itemView: View? = null
    var linear: LinearLayout? = null

    /**
     * These must be assigned before any method that uses them, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGameView: ActivityGuideGameBinding
    lateinit var mRoomData: RoomDetailModel
    lateinit var mSoundUtil: SoundUtil

    private var viewFirst: View? = null
    private var viewSecond: View? = null
    private var viewThird: View? = null

    var resultView: GuideResultView? = null

    // 自己在房间内的位置
    var myPosition = 0

    val mListSeats = mutableListOf<ViewRoomUserBinding>()
    val mListSeatCards = mutableListOf<ViewMySetCardsBinding>()

    // 卡牌价值计算公式引导（前三名参与计算）
    private fun showGuideValueTips(myContext: Activity, call: () -> Unit) {
        // viewFirst, viewSecond and viewThird must all be set before this runs, or the !! throws.
        GuideUtil.showGuideOther(
            viewFirst!!,
            mutableListOf(viewSecond!!, viewThird!!),
            myContext,
            GuideTipsComponent(
                0,
                "卡牌价值计算公式：购买的卡牌星级*对应累计价值(仅上榜卡牌-前三名参与计算)\n红色卡牌：总共8颗星，价值8*30W=240W\n蓝色卡牌：总共4颗星，价值4*20W=80W\n绿色卡牌：总共0颗星，价值0*10W=0W",
                0,
                0,
                3,
                16,
                arrow_orientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                finger_orientation = GuideTipsComponent.FINGER_ORIENTATiON.UP,
                show_finger = true
            ),
            true,
            object : OnTouchCallback {
                override fun touchSuccess() {
                    // The next guide step runs only after the highlighted area is touched.
                    call()
                }
            })
    }

    // 卡牌价值计算公式引导（按颜色计算）
    private fun showGuideValue2Tips(myContext: Activity, call: () -> Unit) {
        // Only viewFirst and viewSecond are needed here.
        GuideUtil.showGuideOther(
            viewFirst!!,
            mutableListOf(viewSecond!!),
            myContext,
            GuideTipsComponent(
                0,
                "卡牌价值计算公式：购买到的卡牌星级*对应颜色累计价值(仅上榜卡牌参与计算)\n" +
                        "黄色卡牌：总星级9，价值9*90W=810W\n" +
                        "黑色卡牌：总星级9，价值9*60W=540W\n" +
                        "绿色卡牌：总星级0，价值0*10W=0W",
                0,
                0,
                3,
                16
            ),
            true,
            object : OnTouchCallback {
                override fun touchSuccess() {
                    call()
                }
            })
    }

    private fun showPopDismiss(view: View, function: () -> Unit) {
        // The running fade is cleared first, so its end callback does not hide the view or run a
        // function in the middle of the new fade.
        if (view.animation != null) {
            view.clearAnimation()
        }

        // The alpha is reset so that the fade always starts from fully visible. fillAfter keeps it
        // at 0 until the end listener hides the view.
        view.alpha = 1f
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 2500L
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                view.setVisible(false)
                if (function != null) {
                    function.invoke()
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })
        view.startAnimation(animation)
    }


    // 显示 信用问题图标
    private fun showXingyongView(seatIndex: Int, status: Int) {
        // With 5 or 6 seats, indexes 0 to 2 are the left column. Otherwise indexes 0 and 1 are.
        // Any other index shows nothing.
        if (mListSeats.size == 5 || mListSeats.size == 6) {
            when (seatIndex) {
                0 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                1 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                2 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                3 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
                4 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }

                5 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
            }
        } else {
            when (seatIndex) {
                0 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                1 -> {
                    showXingyongViewLeftOrRight(seatIndex, true, status)
                }
                2 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
                3 -> {
                    showXingyongViewLeftOrRight(seatIndex, false, status)
                }
            }
        }
    }

    // 左侧座位的信用标签显示在右边，右侧座位的显示在左边
    private fun showXingyongViewLeftOrRight(seatIndex: Int, isLeft: Boolean, status: Int) {
        // Status 0 and 1 share the bad drawable and differ only in text, and 2 uses the not-bad
        // drawable. Any other status hides both labels. A shown label never hides the opposite
        // one.
        when (status) {
            1 -> {
                if (isLeft) {
                    mListSeats[seatIndex].tvXingyongStatueRight.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].tvXingyongStatueRight.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].tvXingyongStatueRight.setVisible(true)
                    mListSeats[seatIndex].tvXingyongStatueRight.text = "信用差"
                } else {
                    mListSeats[seatIndex].tvXingyongStatueLeft.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].tvXingyongStatueLeft.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].tvXingyongStatueLeft.setVisible(true)
                    mListSeats[seatIndex].tvXingyongStatueLeft.text = "信用差"
                }
            }
            2 -> {

                if (isLeft) {
                    mListSeats[seatIndex].tvXingyongStatueRight.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[seatIndex].tvXingyongStatueRight.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].tvXingyongStatueRight.setVisible(true)
                    mListSeats[seatIndex].tvXingyongStatueRight.text = "信用良"
                } else {
                    mListSeats[seatIndex].tvXingyongStatueLeft.setBackgroundResource(R.drawable.xingyong_not_bad_game_info)
                    mListSeats[seatIndex].tvXingyongStatueLeft.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].tvXingyongStatueLeft.setVisible(true)
                    mListSeats[seatIndex].tvXingyongStatueLeft.text = "信用良"
                }
            }
            0 -> {

                if (isLeft) {
                    mListSeats[seatIndex].tvXingyongStatueRight.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].tvXingyongStatueRight.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].tvXingyongStatueRight.setVisible(true)
                    mListSeats[seatIndex].tvXingyongStatueRight.text = "信用极差"
                } else {
                    mListSeats[seatIndex].tvXingyongStatueLeft.setBackgroundResource(R.drawable.xingyong_bad_game_info)
                    mListSeats[seatIndex].tvXingyongStatueLeft.setPadding(
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f),
                        DensityUtil.dp2px(4f),
                        DensityUtil.dp2px(1f)
                    )
                    mListSeats[seatIndex].tvXingyongStatueLeft.setVisible(true)
                    mListSeats[seatIndex].tvXingyongStatueLeft.text = "信用极差"
                }
            }
            else -> {
                mListSeats[seatIndex].tvXingyongStatueLeft.setVisible(false)
                mListSeats[seatIndex].tvXingyongStatueRight.setVisible(false)
            }
        }
    }

    fun clearUserXinyong() {
        for (i in mListSeats) {
            i.tvXingyongStatueLeft.setVisible(false)
            i.tvXingyongStatueRight.setVisible(false)
        }
    }

    // 获取座位
    fun getUserSeatNumberById(userId: Long, roomData: RoomDetailModel): Int {
        for (i in roomData.posInfo) {
            if (i.userInfo?.user_id == userId) {
                // pos is 0-based, so this returns a 1-based seat number.
                return i.pos + 1
            }
        }

        // An unknown user also gives 1, the same as the user at pos 0.
        return 1
    }

    fun getUserInfoById(userId: Long): UserInfoBean? {
        return mRoomData.posInfo.find {
            it.userInfo?.user_id == userId
        }?.userInfo
    }

    fun getUserSeatById(userId: Long, roomData: RoomDetailModel): Int {
        for ((index, i) in roomData.posInfo.withIndex()) {
            if (i.userInfo?.user_id == userId) {
                return index
            }
        }

        // -1 means the user is not in posInfo. Callers that index mListSeats with it will throw.
        return -1
    }

    fun getSeatByIndex(index: Int): ViewRoomUserBinding {
        return mListSeats[index]
    }

    fun addCardView(context: Context, newCard: MutableList<String>, call: () -> Unit) {
        // This sorts the caller's list in place as strings, so for example "10" comes before "9".
        newCard.sort()
        renderMyCards(context, newCard, function = {
            call()
        })
    }

    // 清除牌权标志
    fun clearUserPutCardFlag(context: Context, oldPrem: Int) {
        if (oldPrem == -1) {
            for (i in mListSeats) {
                (i.ivPutCardFlag.layoutParams as FrameLayout.LayoutParams).leftMargin = 0
                i.ivPutCardFlag.setVisible(false)
            }
        } else {
            // 清除的是有牌权的人的牌权表现
            val viewBing =
                mListSeats[getUserSeatById(oldPrem.toLong(), mRoomData)]
            viewBing.ivPutCardFlag.setVisible(false)
        }
    }

    //按照第一，第二，第三出价找到索引
    fun getDarkGetterPriceFirst(pricelist: MutableList<OfferPriceShootPriceModel>): Int {
        //创建数组
        var pricelistFirst: MutableList<Int> = mutableListOf()
        for (index in pricelist.indices) {
            pricelistFirst.add(pricelist[index].price)
        }

        //升序排列
        pricelistFirst.sort()

        var maxIndex = 0
        for (i in pricelist.indices) {
            //如果排序后的最大price == 价格列表的这一条的price
            if (pricelist[i].price == pricelistFirst[pricelistFirst.size - 1]) {
                maxIndex = i
                break
            }
        }
        return maxIndex
    }

    fun getDarkGetterPriceSecond(pricelist: MutableList<OfferPriceShootPriceModel>): Int {
        //按照第一，第二，第三出价找到索引
        //创建数组
        var pricelistFirst: MutableList<Int> = mutableListOf()
        for (index in pricelist.indices) {
            pricelistFirst.add(pricelist[index].price)
        }
        //升序排列
        pricelistFirst.sort()

        var maxIndex = 0
        for (i in pricelist.indices) {
            //如果排序后的第二大price == 价格列表的这一条的price
            if (pricelist[i].price == pricelistFirst[pricelistFirst.size - 2]) {
                maxIndex = i
                break
            }
        }
        return maxIndex
    }

    /**
     * 找到 当前数字在列表中 排第几
     */
    fun getSortIndex(currentIndex: Int, list: MutableList<Int>): Int {
        // Rank is 1 plus the number of strictly larger values, so equal values share a rank.
        // Example: for [5, 9, 9, 3], 9 ranks 1 and 5 ranks 3.
        var index: Int = 1
        for (i in list) {
            if (i > currentIndex) {
                index++
            }
        }
        return index
    }

    /**
     * 获取本局收益最高的用户id
     */
    fun getMostlyMoneyUserId(model: GmSothebysSettleModel): Long {
        val ints = mutableListOf<Int>()
        for (item in model.scores) {
            //incr_funds用户此局获得金币  loan_funds  欠下身价  interest 利息   deduction_funds 押金抵用金额
            ints.add((item.incrFunds - item.loanFunds - item.interest - item.deductionFunds))
        }
        //获得到的数据进行升序排列
        ints.sort()

        // Stays 0 only when no score matches, which the comparison above rules out for a non-empty
        // list.
        var userId: Long = 0
        //判断并找到收益最高的用户（id）
        for (item in model.scores) {
            // With no scores this index is -1 and throws. The loop does not break, so on a tie the
            // last matching score's userId is returned.
            if (ints[ints.size - 1] == (item.incrFunds - item.loanFunds - item.interest - item.deductionFunds)) {
                userId = item.userId
            }
        }
        return userId
    }

    fun clearUserWinsCardAdapter() {
        for (item in mListSeatCards) {
            // Detaching the adapters empties both win lists until new adapters are set.
            item.rightList.adapter = null
            item.leftList.adapter = null
        }
    }

    fun closeResultView() {
        if (resultView != null) {
            resultView?.dismiss()
        }
    }

    fun findSeatAvatarViewById(userId: Long): View {
        var view: ImageView? = null
        for (i in mListSeats) {
            if (i.avatarImage.getTag(R.id.seat_user) != null
                && i.avatarImage.getTag(R.id.seat_user) as Long == userId
            ) {
                view = i.avatarImage
            }
        }

        // Throws if no avatar tag equals userId. If several match, the last seat wins. The tag
        // under R.id.seat_user must be a Long, or the cast fails.
        return view!!
    }

    fun getRondom(start: Int, end: Int): Int {
        // nextInt(end) yields 0 to end-1, so count runs from start to start+end-1, and end must be
        // positive or nextInt throws. Example: start=2, end=5 gives 2..6, and 6 is clamped to 5,
        // so 5 is returned for two of the five draws.
        var count = Random().nextInt(end) + start
        if (count > end) {
            count = end
        }

        if (count < start) {
            count = start
        }
        return count
    }
}
