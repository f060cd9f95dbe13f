package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.a_2
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.CountDownRoomCloseUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.setOnClickDelay

class RoomViewRender {
    lateinit var mRoomData: RoomDetailModel
    val mListSeats = mutableListOf<ViewRoomUserBinding>()
    val mListSeatCards = mutableListOf<ViewMySetCardsBinding>()

    fun renderPopBtn(gameActivity: Context, istrue: Boolean, callClick: () -> Unit) {
        // Outside audience mode while waiting to start, the button keeps its previous visibility
        // and listener.
        if (GameData.isAudience && GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.btnPopOn.setVisible(istrue)
            mGameView.btnPopOn.setOnClickDelay {
                callClick.invoke()
            }
        }
    }

    /**
     * Each entry of brands drives slot "sort" of two-element view lists, so brands must hold at
     * most two entries. Each card drops 100px while shrinking from 1.5x, and its background
     * shrinks from 3x to 0.8x, both over 500ms.
     */
    fun renderPutCardAnimation(model: GmSothebysPlayCardsRetModel) {
        val ivSetBgList = listOf(
            mGameView.ivSetBgFirst,
            mGameView.ivSetBgSecond
        )
        val tvList = listOf(
            mGameView.tvCardTypeFirst,
            mGameView.tvCardTypeSecond
        )
        val ivCardList = listOf(
            mGameView.ivCardFirst,
            mGameView.ivCardSecond
        )

        (0 until model.brands.size).forEach { sort ->
            ivSetBgList[sort].tag = sort

            //中间缩小消失动画
            val smalLAnimation = ScaleAnimation(
                1.5f, 1f, 1.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            smalLAnimation.duration = 500
            smalLAnimation.fillAfter = true

            //缩小背景动画
            val backGroundAnimation = ScaleAnimation(
                3f, 0.8f, 3f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            backGroundAnimation.duration = 500
            backGroundAnimation.fillAfter = true

            val translation = TranslateAnimation(
                0f, 0f,
                -100f, 0f
            )
            translation.duration = 500
            translation.fillAfter = true
            // false lets each child keep its own interpolator instead of sharing the set's.
            val smallAndMoveAnimation = AnimationSet(false)
            smallAndMoveAnimation.addAnimation(smalLAnimation)
            smallAndMoveAnimation.addAnimation(translation)

            backGroundAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // fillAfter keeps the background at 0.8x, so it is hidden outright once the
                    // shrink ends.
                    ivSetBgList[sort].setVisible(false)
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })

            smallAndMoveAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    ivCardList[sort].alpha = 1f
                    //显示牌型
                    tvList[sort].alpha = 1f

                    GameData.putCardAnimationing = false

                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })

            // Set before the animations start and cleared only when the card set ends, so it stays
            // true for the whole 500ms.
            GameData.putCardAnimationing = true

            // When lastJoinId is set, slot 1 is animated on every pass whatever "sort" is. Both
            // type labels are then revealed after 500ms, matching the animation length.
            if (GameData.lastJoinId != "") {
                ivCardList[1].startAnimation(smallAndMoveAnimation)
                tvList[1].alpha = 0f
                mHandler.postDelayed({
                    tvList.forEach { it.alpha = 1f }
                }, 500L)

                ivSetBgList[1].setVisible(true)
                ivSetBgList[1].startAnimation(backGroundAnimation)

            } else {
                ivCardList[sort].startAnimation(smallAndMoveAnimation)
                tvList[sort].alpha = 0f
                mHandler.postDelayed({
                    tvList[sort].alpha = 1f
                }, 500L)
                ivSetBgList[sort].setVisible(true)
                ivSetBgList[sort].startAnimation(backGroundAnimation)
            }

        }
    }

    /**
     * 展示出牌旗 顺次展示
     */
    fun renderPutCardFlag(context: Context, ids: List<Long>) {
        (0 until ids.size).forEach { isFirstUp ->
            val userSeat = mRoomData.posInfo.indexOfFirst { model ->
                ids[isFirstUp] == model.userInfo?.user_id
            }

            // An id with no seat ends the whole loop, so later ids get no flag.
            if (userSeat == -1) return


            mListSeats[userSeat].ivPutCardFlag.setVisible(true)
            val lp = (mListSeats[userSeat].ivPutCardFlag.layoutParams as FrameLayout.LayoutParams)
            // Left-side seats push the flag 20dp inward to the right, other seats 20dp to the
            // left.
            lp.leftMargin = if (isLeft(userSeat)) CardsUtil.dp2px(context, 20f) else CardsUtil.dp2px(
                context, -20f
            )

            // The first id in the list gets the primary flag, every later id gets the second one.
            if (isFirstUp == 0)
                mListSeats[userSeat].ivPutCardFlag.setImageResource(R.mipmap.ic_put_card_flag)
            else
                mListSeats[userSeat].ivPutCardFlag.setImageResource(R.mipmap.ic_put_card_flag_second)
        }

    }


    /**
     * 出价过程和结束前不显示出价状态
     * 等待用户出价可以显示出价弹框
     */
    fun renderPutPricePop(
        context: Context,
        showPutPannel: Boolean,
        showPutTextId: Long,
        maxPrice: Int,
        isPriceRound: Boolean,
        isLastRound: Boolean,
        allowZeroPrice: Boolean,
        mGameData: Long,
        ignoreAllowZero: Boolean
    ) {

        val userSeatById = mRoomData.posInfo.indexOfFirst { model ->
            showPutTextId == model.userInfo?.user_id
        }

        //变大字体
        getUserPopTextByIndex(getUserSeatById(mGameData, mRoomData)).setTextSize(2, 12f)

        if (isPriceRound) {
            if (showPutPannel) {
                // A maxPrice of -1 clears the amount and shows the "不要" title instead.
                if (maxPrice != -1) {
                    if (maxPrice != 0) {
                        getUserPopTextByIndex(userSeatById).text = "${maxPrice}w"
                        getUserPopTitleTextByIndex(userSeatById).text = ""
                    } else {
                        getUserPopTextByIndex(userSeatById).text = "${maxPrice}w"
                        getUserPopTitleTextByIndex(userSeatById).text = ""
                    }
                } else {
                    getUserPopTextByIndex(userSeatById).text = ""
                    getUserPopTitleTextByIndex(userSeatById).text = "不要"
                }
                getUserPopTextByIndex(userSeatById).setTextColor(context.resources.getColor(R.color.color_4F4E93))
            } else {


                getUserPopTextByIndex(getUserSeatById(mGameData, mRoomData)).setTextColor(
                    context.resources.getColor(R.color.read_dot_bg)
                )

                // Seats with status 2 or 3 keep their bubble untouched. Others show "不要" when they
                // have no amount.
                mListSeats.forEachIndexed { index, it ->
                    if ((mRoomData.posInfo[index].userInfo?.status != 2) && (mRoomData.posInfo[index].userInfo?.status != 3)) {
                        if (getUserPopByIndex(index).animation != null) {
                            getUserPopByIndex(index).clearAnimation()
                        }

                        if (getUserPopTextByIndex(index).text == "") {
                            getUserPopTitleTextByIndex(index).text = "不要"
                        }

                        getUserPopByIndex(index).alpha = 1f
                    }
                }

                // After 3s every bubble is hidden and its text colour reset, including those of
                // skipped seats.
                mHandler.postDelayed({
                    mListSeats.forEachIndexed { index, _ ->
                        getUserPopByIndex(index).alpha = 0f
                        getUserPopTextByIndex(index).setTextColor(context.resources.getColor(R.color.color_4F4E93))
                    }
                }, 3000)

            }
        } else {
            if (showPutPannel) {
                // A zero bid is only shown as a bid when allowZeroPrice is set. Otherwise it falls
                // to the "不要" branch.
                if (maxPrice != 0 || allowZeroPrice) {
                    //判断当前点击的用户position 元素ID无变化的情况下 原地置null 有标题情况下 置null
                    mListSeats.forEachIndexed { index, viewRoomUserBinding ->
                        if (getUserPopByIndex(index).alpha != 0f && index != userSeatById) {
                            if (getUserPopByIndex(index).animation != null) {
                            } else {
                                showPopDismiss(getUserPopByIndex(index)) {
                                    getUserPopTextByIndex(index).text = ""
                                }
                            }
                        }
                    }

                    // A running animation on this bubble is cancelled so it cannot hide the bubble
                    // after the delayed show below.
                    if (getUserPopByIndex(userSeatById).animation != null) {
                        getUserPopByIndex(userSeatById).animation.cancel()
                        getUserPopByIndex(userSeatById).clearAnimation()
                    }

                    mHandler.postDelayed({
                        getUserPopByIndex(userSeatById).alpha = 1f
                        getUserPopTextByIndex(userSeatById).text =
                            if (maxPrice == 0 && !(allowZeroPrice && !ignoreAllowZero)) "" else "${maxPrice}w"
                        getUserPopTextByIndex(userSeatById).setTextColor(
                            context.resources.getColor(if (isLastRound) R.color.read_dot_bg else R.color.color_4F4E93)
                        )
                    }, 100)
                } else {
                    getUserPopTextByIndex(userSeatById).text = ""
                    getUserPopTitleTextByIndex(userSeatById).text = "不要"
                    showPopDismiss(getUserPopByIndex(userSeatById)) {
                        getUserPopTextByIndex(userSeatById).text = ""
                    }
                }
            } else {
                mListSeats.forEachIndexed { index, viewRoomUserBinding ->

                    if (getUserPopByIndex(index).animation != null) {
                        getUserPopByIndex(index).animation.cancel()
                        getUserPopByIndex(index).clearAnimation()
                    }
                    // Each bubble is cleared 2s later, after its animation was cancelled.
                    mHandler.postDelayed({
                        getUserPopByIndex(index).alpha = 0f
                        getUserPopTextByIndex(index).text = ""
                        getUserPopTitleTextByIndex(index).text = ""
                        getUserPopTextByIndex(index).setTextColor(context.resources.getColor(R.color.color_4F4E93))
                    }, 2000)
                }
            }
        }
    }

    fun renderRoomBasicInfo() = with(mGameView) {
        tvRoomInfo.text =
            if (mRoomData.info.roomType == 6) "      " else " ID: ${mRoomData.info.id}"
    }

    var tvCountdownBottom: TextView? = null

    fun renderRoomCloseCountDown(context: Context) {

        // Nothing runs unless a_2.O() is a GameActivity.
        if (a_2.O() is GameActivity) {

            // Counts seats that hold a user with status 0. An empty seat never counts.
            val readyCount = mRoomData.posInfo.count {
                it.userInfo != null && it.userInfo?.status == 0
            }

            if (mRoomData.info.gameStatus != 0) {
                tvCountdownBottom?.setVisible(false)
                CountDownRoomCloseUtil.stop()
                renderFiveCountDown(context, false, 0)
                return
            }

            //踢人时间为0停止
            if (mRoomData.info.kickInterVal == 0) {
                CountDownRoomCloseUtil.stop()
                renderFiveCountDown(context, false, 0)
                return
            }


            tvCountdownBottom?.setVisible(true)
            //如果房间未进行对局
            if (mRoomData.posInfo.size == readyCount) {
                //未准备用户多久踢人
                if (!checkUserIsReady(UserUtil.mUserInfo!!.user_id)) {
                    tvCountdownBottom?.setVisible(true)
                    // The previous timer is stopped before a new one starts, so only one countdown
                    // ticks.
                    CountDownRoomCloseUtil.stop()
                    renderFiveCountDown(context, true, mRoomData.info.kickInterVal)
                    CountDownRoomCloseUtil.start(mRoomData.info.kickInterVal) {
                        tvCountdownBottom?.text = it.toString()
                    }
                } else {
                    CountDownRoomCloseUtil.stop()
                    renderFiveCountDown(context, false, 0)
                }
            } else {
                tvCountdownBottom?.setVisible(false)
                CountDownRoomCloseUtil.stop()
                renderFiveCountDown(context, false, 0)
            }

        }
    }

    fun renderRv(context: Context) {
        //设置修饰使牌错开
        (0 until mListSeatCards.size).forEach { i ->
            val rightDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The first card has no offset. Every later card is pulled 20dp back over its
                    // neighbour, so the cards overlap.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.left = -CardsUtil.dp2px(context, 20f)
                    }
                }
            }
            val leftDecoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.right = -CardsUtil.dp2px(context, 20f)
                    }
                }
            }
            mListSeatCards[i].rightList.addItemDecoration(rightDecoration)
            mListSeatCards[i].leftList.addItemDecoration(leftDecoration)
        }
    }

    fun renderScore(context: Context, data: GmSothebysSettleModel?) {
        data?.run {
            curWorths.forEach {
                (GameData.mDataScoreInfo[curRounds - 1] as MutableList<Int>)[it.color - 1] =
                    (it.worth).toInt()
            }
        }
        if (mGameView.rvScore.adapter == null) {
            // The adapter holds the list object present now. Later calls only notify, so rows
            // change only if that same list is changed in place.
            val mDataScoreInfo = GameData.mDataScoreInfo
            val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(context)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = mDataScoreInfo[position].joinToString(" ")
                }

                override fun getItemCount() = mDataScoreInfo.size
            }
            mGameView.rvScore.adapter = adapter
        } else {
            mGameView.rvScore.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * For each colour before endGameCount, delay counts the colours with a strictly higher count.
     * Only the top three, delay 0 to 2, fade in after 100, 200 or 300ms. Ties share a delay.
     */
    fun renderScoreBuling(context: Context) = GameData.run {
        val listHis = listOf(
            colorBlankCount,
            colorBlueCount,
            colorGreenCount,
            colorYellowCount,
            colorRedCount
        )
        (1 until endGameCount).forEach {
            // Row "it" is animated with the count at it - 1, so endGameCount above 6 runs past the
            // five counts. Example: counts [5,3,5,1,2] and it = 2 use 3, with two higher, so the
            // delay is 300ms.
            val scoreCurrent = listHis[it - 1]
            var delay = 0
            listHis.sorted().forEach { it1 ->
                if (it1 > scoreCurrent) {
                    delay++
                }
            }
            if (delay == 0 || delay == 1 || delay == 2) {
                mHandler.postDelayed({
                    mGameView.rvScore.getChildAt(it)?.startAnimation(
                        AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
                    )
                }, (100 + 100 * delay).toLong())
            }
        }
    }

}
