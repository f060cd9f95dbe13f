package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import anim.CardFlyRunnable
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import logging.LogUtils

// Renders the room table: seats, money, cards and their animations.
// Members used here that are declared elsewhere in this class:
//   private fun renderMatchSuccessEnd(playAnimaeEnd: () -> Unit, render: RoomViewRender)
//   private fun renderMyCardsCall(context: Context, render: RoomViewRender): () -> Unit
//   private fun renderMyCardsCallNoAnimation(context: Context, render: RoomViewRender, newCard: List<String>): () -> Unit
//   fun renderTranslateAnimate(view: View, list: List<View>, i: Int, z: Boolean, z1: Boolean with a default)
//   val mGameView: ActivityGameBinding
//   val mRoomData: RoomDetailModel
//   fun getUserSeatById(id: Long, roomData: RoomDetailModel): Int
//   fun goToBank(list: List<View>)
//   fun openGoldView(view: View, i: Int)
//   fun playAndGetBanKView(): PAGView
//   fun renderCardGiveAnimation(context: Context, newCard: List<String>, i: Int, function: () -> Unit)
//   fun renderPlayersCardsNum()
class RoomViewRender {

    private val mListSeats: MutableList<ViewRoomUserBinding> = ArrayList()

    lateinit var mHandler: Handler

    fun renderMatchSuccess(context: Context, playAnimaeEnd: () -> Unit) {
        mGameView.pagMatchSuccess.setVisible(true)
        PagUtil.loadAnimation(context, "pag/matchsuccess.pag", mGameView.pagMatchSuccess)
        PagUtil.playAnimation(
            mGameView.pagMatchSuccess,
            1
        ) { }
        // The end step is driven by this 2000ms delay, not by the animation's completion callback,
        // which is empty.
        this.mGameView.pagMatchSuccess.postDelayed({
            renderMatchSuccessEnd(playAnimaeEnd, render = this@RoomViewRender)
        }, 2000)
    }

    fun renderMoneyAnimation(info: List<GotBrandFounds>, roomId: Long, isFaPai: Boolean) {
        /*
* 赢方 弹框  输方 钱袋  赢方 +xxw  输方 -xxw
* 赢方 钱包飞向 输方 钱包
*/
        val size: Int = info.size
        if (size == 1) {
            //只能是飞向银行的
            val toUserSeat = getUserSeatById(info[0].userId, mRoomData)
            val goViewList = ArrayList<View>()
            goViewList.add(mListSeats[toUserSeat].conParent)
            goToBank(goViewList)
        } else if (size == 2) {

            val goViewList = ArrayList<View>()
            var toView: ConstraintLayout? = null
            var isGoBank = true
            info.forEach {
                //钱币飞向赢的一方
                var userId = getUserSeatById(it.userId, mRoomData)
                // An unresolved seat (-1) falls back to seat 0 so the list index stays valid.
                if (userId == -1) userId = 0
                when (it.incrFunds > 0) {
                    true -> {
                        toView = mListSeats[userId].conParent
                        isGoBank = false
                    }
                    else -> {
                        goViewList.add(mListSeats[userId].conParent)
                    }
                }
                openGoldView(mListSeats[userId].root, it.incrFunds)
            }
            // No one gained anything, so every listed seat sends its coins to the bank.
            if (isGoBank) {
                val goViewListGold = ArrayList<View>()
                info.forEach {
                    //钱币飞向赢的一方
                    var userId = getUserSeatById(it.userId, mRoomData)
                    if (userId == -1) userId = 0
                    goViewListGold.add(mListSeats[userId].conParent)
                    openGoldView(mListSeats[userId].root, it.incrFunds)
                }
                goToBank(goViewListGold)
            } else {
                var myFunds = 0 //我赢是正数
                var toFunds = 0
                info.forEach {
                    if (it.incrFunds > 0) {
                        myFunds = it.incrFunds
                    } else {
                        toFunds = it.incrFunds
                    }
                }
                // The two amounts differ when they do not cancel out, e.g. +8 and -10. Then the
                // winner's seat and the countdown view fly to the loser, and the bank animation
                // plays. With +10 and -10, the loser's seat flies to the winner instead.
                if (myFunds != -toFunds) {
                    goViewList.clear()
                    info.forEach {
                        //钱币飞向赢的一方
                        var userId = getUserSeatById(it.userId, mRoomData)
                        if (userId == -1) userId = 0
                        when (it.incrFunds > 0) {
                            true -> {
                                //赢家
                                goViewList.add(mListSeats[userId].conParent)
                            }
                            else -> {
                                //输方 拿出来作为toView
                                toView = mListSeats[userId].conParent
                            }
                        }
                    }
                    goViewList.add(mGameView.tvCardCountDown)
                    playAndGetBanKView()
                    if (toView != null) {
                        // toView is a var captured by the forEach lambdas, so it cannot be
                        // smart-cast; "?: return" unwraps it.
                        renderTranslateAnimate(toView ?: return, goViewList, 10, false)
                    }
                } else if (toView != null) {
                    //金额相反
                    renderTranslateAnimate(toView ?: return, goViewList, 10, true)
                }
            }
        } else {
            // An empty info also lands here: isGoBank stays true and goToBank gets an empty list.
            var isGoBank = true
            val goViewList = ArrayList<View>()
            var toView: ConstraintLayout? = null
            var count = 0
            info.forEach {
                //钱币飞向赢的一方
                val userId = getUserSeatById(it.userId, mRoomData)
                when (it.incrFunds > 0) {
                    true -> {
                        toView = mListSeats[userId].conParent
                        isGoBank = false
                        count++
                    }
                    else -> {
                        goViewList.add(mListSeats[userId].conParent)
                    }
                }
                openGoldView(mListSeats[userId].root, it.incrFunds)
            }
            // With several winners, their seats fly to the last loser found. With one winner,
            // nothing moves after the gold views open.
            if (count > 1) {
                toView = null
                //2个以上赢的情况
                goViewList.clear()
                info.forEach {
                    //赢家钱币飞向输的一方
                    val userId = getUserSeatById(it.userId, mRoomData)
                    when (it.incrFunds > 0) {
                        true -> {
                            //赢家
                            goViewList.add(mListSeats[userId].conParent)
                        }
                        else -> {
                            //输方 拿出来作为toView
                            toView = mListSeats[userId].conParent
                        }
                    }
                    openGoldView(mListSeats[userId].root, it.incrFunds)
                }
                if (toView != null) {
                    renderTranslateAnimate(toView ?: return, goViewList, 10, false)
                }

            }
            if (isGoBank) {
                val goViewList = ArrayList<View>()
                info.forEach {
                    //钱币飞向赢的一方
                    val userId = getUserSeatById(it.userId, mRoomData)
                    goViewList.add(mListSeats[userId].conParent)
                    openGoldView(mListSeats[userId].root, it.incrFunds)
                }
                goToBank(goViewList)
                return
            }
        }

    }

    fun renderMyCards(
        context: Context,
        newCard: List<String>,
        noAnim: Boolean,
        callRender: () -> Unit
    ) {
        LogUtils.log("456=====>renderMyCards ${GameData.myHandCard}")
        val call = renderMyCardsCall(context, render = this@RoomViewRender)
        val callNoAnimation =
            renderMyCardsCallNoAnimation(context, render = this, newCard)
        when {
            // Audience mode and noAnim take the same path: the zone is cleared and redrawn
            // straight away, with no deal animation.
            noAnim || GameData.isAudience() -> {
                mGameView.rlMyCardsZone.clearAnimation()
                mGameView.rlMyCardsZone.removeAllViews()
                call()
                renderPlayersCardsNum()
                callRender()
                return
            }
            // In round 4 this returns without calling callRender.
            GameData.currentround == 4 -> {
                //牌局结束，就不执行发牌动画了
                return
            }
            newCard.isEmpty() -> {
                mGameView.rlMyCardsZone.removeAllViews()
                renderCardGiveAnimation(
                    context,
                    emptyList(),
                    if (GameData.currentround == 1) 10 else 5
                ) {
                    renderPlayersCardsNum()
                    call()
                    callRender()

                }
            }
            else -> {
                mGameView.rlMyCardsZone.removeAllViews()
                callNoAnimation()
                renderCardGiveAnimation(context, newCard, newCard.size) {
                    // mHandler is lateinit and must be assigned before this branch or
                    // renderOnePriceOutCard runs.
                    mHandler.postDelayed({
                        renderPlayersCardsNum()
                        // Child i of rlMyCardsZone must match myHandCard[i]; callNoAnimation
                        // redraws the hand first so this holds. Newly dealt cards drop 50px and
                        // stay there through fillAfter.
                        for (i in 0 until GameData.myHandCard.size) {
                            if (newCard.contains(GameData.myHandCard[i])) {
                                val translateAnimation = TranslateAnimation(0f, 0f, 0f, 50f)
                                translateAnimation.duration = 300
                                translateAnimation.fillAfter = true
                                mGameView.rlMyCardsZone.children.toList()[i].startAnimation(
                                    translateAnimation
                                )
                            }
                        }
                        callRender()
                    }, 400)
                }
            }
        }
    }

    fun renderMyMoney(i: Int, isZero: Boolean) {
        if (isZero) {
            // Seat 0 is the local or viewed player's seat.
            mListSeats[0].myMoneyText.text = "0w"
            mListSeats[0].myMoneyText.setBackgroundResource(R.mipmap.ic_game_my_gold)
            //当前金额为0 清空桌面的牌
            mGameView.rlPlayedCards.removeAllViews()
            mGameView.rlMyCardsZone.removeAllViews()
        } else {
            //本地保存金额数
            val handCard = if (GameData.isAudience()){
                GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds
            }else{
                GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds
            }
            if (GameData.isAudience()){
                // i is a delta added to the stored funds, e.g. 120 and -30 give 90, shown as
                // "90W". The !! throws if the viewed or own user has no mDataUserHandCard entry.
                GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds = handCard!! + i
            }else{
                GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds = handCard!! + i
            }

            val moneyHand = if (GameData.isAudience()){
                GameData.mDataUserHandCard.find { it.userId == GameData.lookUserId }?.funds
            }else{
                GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds
            }
            if (moneyHand == null) {
                LogUtils.error("数据异常 renderMyMoney----> 金额 null, 牌也没出来 <----- ")
                mListSeats[0].myMoneyText.text = "0W"
            }else{
                mListSeats[0].myMoneyText.text = "$moneyHand".plus("W")

            }
        }

    }

    fun renderMyMoneyImmediate(roundFunds: Int) {
        LogUtils.log("直接设置金额：$roundFunds")
        // This sets an absolute amount rather than a delta, and it does nothing for the audience.
        if (!GameData.isAudience()) {

            GameData.mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.funds =
                roundFunds
            mListSeats[0].myMoneyText.text = "$roundFunds".plus("W")
        }
    }

    fun renderOnePriceOutCard(context: Context, cardIds: List<String>) {
        var newShowCardViewList = mutableListOf<ImageView>()
        val newShowCardViewListHand = mutableListOf<View>()
        val shadow = mutableListOf<ImageView>()
        // Only indices 0 and 1 get views, so cardIds must hold at most two cards or the later
        // indexing throws.
        cardIds.forEachIndexed { index, _ ->
            when (index) {
                0 -> {
                    newShowCardViewList.add(mGameView.ivTableCard1)
                    newShowCardViewListHand.add(mGameView.tvTableCard1)
                    shadow.add(mGameView.ivCard1Shadow)
                }
                1 -> {
                    newShowCardViewList.add(mGameView.ivTableCard2)
                    newShowCardViewListHand.add(mGameView.tvTableCard2)
                    shadow.add(mGameView.ivCard2Shadow)
                }
            }
        }
        //确定终点坐标
        val locationDes = IntArray(2)
        mGameView.ivTableCenter.getLocationInWindow(locationDes)
        // The landing point is offset from the table centre's window origin, 10px right and 20px
        // down.
        locationDes[0] = locationDes[0] + 10
        locationDes[1] = locationDes[1] + 20
        //确定起点坐标
        cardIds.forEachIndexed { index, _ ->
            val locationSource = IntArray(2)
            // The start position is read before the view is hidden.
            newShowCardViewList[index].getLocationInWindow(locationSource)
            newShowCardViewList[index].setVisible(false)
            shadow[index].setVisible(false)
            newShowCardViewListHand[index].setVisible(false)
            // Cards start flying 100ms apart: the first at 100ms, the second at 200ms.
            mHandler.postDelayed(
                CardFlyRunnable(context, newShowCardViewList, index, cardIds, this, locationSource, locationDes),
                (100 + index * 100).toLong()
            )
        }


    }
}
