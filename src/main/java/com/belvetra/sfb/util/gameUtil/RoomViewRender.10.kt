package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.a_2
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.CountDownBtnUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.ImUserList
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.ScriptRoomGiftParam

class RoomViewRender {
    var linear: LinearLayout? = null
    lateinit var mRoomData: RoomDetailModel
    private var tvBorke: TextView? = null
    internal var mListSeats: MutableList<ViewRoomUserBinding> = arrayListOf()

    fun renderGiftItemAnimation(reciver: List<ImUserList>, userId: Long, scriptRoomGiftParam: ScriptRoomGiftParam) {
        // getUserSeatById reads mRoomData, so nothing can be resolved before it is assigned.
        if (!::mRoomData.isInitialized) return
        val listView = arrayListOf<View>()
        var view: ConstraintLayout? = null
        val userSeatById = getUserSeatById(userId, mRoomData)
        if (userSeatById != -1) {
            view = mListSeats[userSeatById].containerLayout
        }
        reciver.forEach {
            val seatById = getUserSeatById(it.userId, mRoomData)
            // A receiver with no seat falls back to seat 0, so every receiver still gets a target
            // view.
            val seatId = if (seatById == -1) {
                0
            } else {
                seatById
            }
            val posInfoModel = mListSeats[seatId]
            val v = posInfoModel.containerLayout
            listView.add(v)
        }
        // The flying gift is drawn only when the sender has a seat; a seatless sender means no
        // animation at all.
        if (view != null)
            renderFlyingGiftView(view, listView, scriptRoomGiftParam)
    }

    fun renderGotCard(context: Context, cardIds: MutableList<String>, userId: Long, call: () -> Unit) {
        mGameView.pagGot.setVisible(true)
        PagUtil.loadAnimation(context, "pag/pag_get_card.pag", mGameView.pagGot)

        val listCardView = arrayListOf<ImageView>()//手牌列表View
        val listCardTextView = arrayListOf<TextView>()//手牌列表TextView
        // Only indexes 0 and 1 have table card slots, so only the first two card ids get a view.
        cardIds.forEachIndexed { index, s ->
            when (index) {
                0 -> {
                    listCardView.add(mGameView.ivTableCard1)
                    listCardTextView.add(mGameView.tvTableCard1)
                }
                1 -> {
                    listCardView.add(mGameView.ivTableCard2)
                    listCardTextView.add(mGameView.tvTableCard2)
                }
            }
        }
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_DEAL)
        PagUtil.playAnimation(mGameView.pagGot, 1) {
            mGameView.pagGot.clearAnimation()
            mGameView.pagGot.setVisible(false)
        }
        // Waits 3000 ms so the cards are filled in after the get-card animation, and call runs
        // only after that.
        mHandler.postDelayed({
            //手牌展示动画结束后,遍历手牌队列赋值
            cardIds.forEachIndexed { index, s ->

                val it = listCardView[index]

                // Every id in cardIds must be a key of allCardsHashMap, otherwise the !! throws.
                val card = CardsUtil.allCardsHashMap[s]!!
                val theCard = CardsUtil.getTheCard(card)
                val cardOne = CardsUtil.getCardFormat(card.id)

                // Looks up the mipmap named cardPrefixStr followed by the card id; getIdentifier
                // returns 0 when no such resource exists.
                val resourceId = context.resources.getIdentifier(CardsUtil.cardPrefixStr + card.id, "mipmap", context.packageName)

                CardsUtil.slideCardToIconCanDrag(context, it, resourceId, statusCode != 1 || GameData.topCard.id == it.id, userId)
                if (it.cardInfo != null && cardOne != null) {
                    listCardView[index].cardInfo = theCard
                    listCardTextView[index].text = cardOne.cardName
                    Log.e(" --------- ", "fetchStartGame:$theCard")
                }
            }
            call()
        }, 3000)
    }

    fun renderHeadCountDown(context: Context, showCountDown: Boolean, userIds: MutableList<Long>, repeatCount: Int, showPutCardFlag: Boolean = false) {
        //处理头像背景
        if (showCountDown) {
            // Clears every seat first, so only the users listed in userIds end up showing the
            // countdown.
            mListSeats.forEach {
                it.avatarContainer.background = null
                it.countDownAnim.setInVisible(false)
                PagUtil.finishAnimation(it.countDownAnim)
            }
        } else {
            userIds.forEach {
                Log.e(" ------> userid", it.toString())
            }
        }
        //render
        userIds.forEach {
            val users = mRoomData.posInfo
            //查找该用户的座位
            val userSeat = users.indexOfFirst { pos ->
                pos.userInfo != null && it == pos.userInfo?.user_id
            }
            //判断该用户是否是我
            val indexOfFirst = users.indexOfFirst { _ -> it == UserUtil.mUserInfo!!.user_id }
            // This return leaves the whole function, so users later in userIds are not rendered
            // either.
            if (userSeat == -1) {
                return
            }
            //如果是我 出头像光效
            if (indexOfFirst != -1) {
                //五秒倒计时
                renderFiveCountDown(context, false, 0)
                renderFiveCountDown(context, true, repeatCount)
            }

            if (showCountDown) {
                //显示该用户的动画
                PagUtil.finishAnimation(mListSeats[userSeat].countDownAnim)
                PagUtil.loadAnimation(context, "pag/pag_head_count_down.pag", mListSeats[userSeat].countDownAnim, repeatCount)
                mListSeats[userSeat].countDownAnim.setInVisible(true)
                mListSeats[userSeat].avatarContainer.background = context.resources.getDrawable(R.drawable.bg_white_r8)
                // After one play the ring is hidden and the white avatar background is removed
                // again.
                PagUtil.playAnimation(mListSeats[userSeat].countDownAnim, 1) {
                    mListSeats[userSeat].countDownAnim.setInVisible(false)
                    mListSeats[userSeat].avatarContainer.background = null
                }
            } else {
                mListSeats[userSeat].avatarContainer.background = null
                PagUtil.removeAnimation(mListSeats[userSeat].countDownAnim)
                mListSeats[userSeat].countDownAnim.setInVisible(false)

                if (showPutCardFlag) {
                    mListSeats[userSeat].putCardFlagIcon.setVisible(true)
                    // A non-empty lastJoinId selects the second put-card flag icon.
                    if (GameData.lastJoinId != "") {
                        mListSeats[userSeat].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag_second)
                    } else {
                        mListSeats[userSeat].putCardFlagIcon.setImageResource(R.mipmap.ic_put_card_flag)
                    }
                    val layoutParams = mListSeats[userSeat].putCardFlagIcon.layoutParams as FrameLayout.LayoutParams
                    // Shifts the flag 20dp to one side or the other, depending on which side the
                    // seat is on.
                    layoutParams.leftMargin = CardsUtil.dp2px(context, if (isLeft(userSeat)) 20f else -20f) //设置左边距
                }
            }
        }
    }

    fun renderHiddenReady() {
        mListSeats.forEach {
            it.readyFlagIcon.setInVisible(false)
        }
    }

    fun renderHiddenUserHostingFlag() {
        mListSeats.forEach {
            it.statusFlagIcon.setVisible(false)
        }
    }

    fun renderMatchBtn(isMatching: Boolean) {
        var readyUserCount = 0

        mRoomData.posInfo.forEach {
            if (it.userInfo != null && (it.userInfo?.status == 0)) {
                readyUserCount += 1
            }
        }

        // True only when every seat is occupied and its user has status 0; one empty seat keeps
        // the matching branch.
        if (mRoomData.posInfo.size == readyUserCount) {
            mGameView.btnPopMatch.setVisible(false)
            CountDownBtnUtil.stop()
            mGameView.btnPopMatch.text == ""
            PagUtil.clearAnimation(mGameView.pagMatchingAttention)
            mGameView.pagMatchingAttention.setVisible(false)

            if (mRoomData.info.openType == 1) {
                tvBorke?.text = " 秒内未准备将离开此房间"
            } else {
                tvBorke?.text = "等待游戏开始"
            }
            val model = mRoomData.posInfo.firstOrNull { (it.userInfo?.user_id ?: 0L).checkIsMe() }
            if (model != null) {
                linear?.setVisible(!model.isReady)
            }
            val o = mRoomData.posInfo.firstOrNull { (it.userInfo?.user_id ?: 0L).checkIsMe() }
            // Audience members and users without a seat never see the linear row.
            if (o == null || GameData.isAudience) {
                linear?.setVisible(false)
            }
            GameData.matchingNow = false
        } else {
            // The match button shows only for a non-audience owner while gameStatus is 0, and
            // never in room types 1 or 6.
            mGameView.btnPopMatch.setVisible(mRoomData.info.roomType != 6 && mRoomData.info.gameStatus == 0 && (mRoomData.info.owner.checkIsMe() && mRoomData.info.roomType != 1) && !GameData.isAudience)
            tvBorke?.setVisible(mRoomData.info.gameStatus == 0 && !GameData.isAudience)
            if (mRoomData.info.openType == 1) {
                // Keeps the "扩大匹配范围" label if it is already set; otherwise switches to the cancel
                // style.
                if (mGameView.btnPopMatch.text != "扩大匹配范围") {
                    mGameView.btnPopMatch.setBackgroundResource(R.mipmap.icon_cancel_round2)
                    mGameView.btnPopMatch.text = "取消匹配"
                }

                if (mRoomData.info.owner.checkIsMe()) {
                    linear?.setVisible(false)
                    // The matching animation is loaded and looped only when a_2.O() returns a
                    // non-null value.
                    val curActivity = a_2.O()
                    if (curActivity != null) {
                        PagUtil.clearAnimation(mGameView.pagMatchingAttention)
                        mGameView.pagMatchingAttention.setVisible(mRoomData.info.gameStatus == 0 && mRoomData.info.roomType != 6)
                        PagUtil.loadAnimation(curActivity, "pag/pag_room_matching_now.pag", mGameView.pagMatchingAttention)
                        PagUtil.playAnimation(mGameView.pagMatchingAttention, -1)
                    }
                } else {
                    linear?.setVisible(true)
                    PagUtil.clearAnimation(mGameView.pagMatchingAttention)
                    mGameView.pagMatchingAttention.setVisible(false)
                }
            } else {
                mGameView.btnPopMatch.setBackgroundResource(R.mipmap.icon_confirm_round2)
                mGameView.btnPopMatch.text = "开始匹配"
                PagUtil.clearAnimation(mGameView.pagMatchingAttention)
                mGameView.pagMatchingAttention.setVisible(false)
            }
            tvBorke?.text = if (mRoomData.info.roomType == 6 || !mRoomData.info.owner.checkIsMe()) "正在等待其他玩家进入" else {
                "正在匹配其他玩家"
            }
            // With openType 0, a non-owner sees a waiting message instead of the matching text set
            // above.
            if (mRoomData.info.openType == 0) {
                if (!mRoomData.info.owner.checkIsMe()) {
                    if (mRoomData.info.roomType == 6) {
                        tvBorke?.text = "正在等待其他玩家进入"
                    } else {
                        tvBorke?.text = "等待房主匹配"
                    }
                }
            }
            // The linear row shows only while gameStatus is 0 and the step is GAME_WAIT_START;
            // outside room type 6 it is also hidden from the owner.
            linear?.setVisible(if (mRoomData.info.roomType == 6) {
                (mRoomData.info.gameStatus == 0 && GameData.mDataGameStep == GameStep.GAME_WAIT_START)
            } else {
                (mRoomData.info.gameStatus == 0 && GameData.mDataGameStep == GameStep.GAME_WAIT_START && !mRoomData.info.owner.checkIsMe())
            })
        }
    }

}
