package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GotBrandFounds
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.SoundUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil

/**
 * Renders the guide room's game flow: step and got-card animations, countdowns, hidden flags
 * and dialogs, money transfer animations and the hand-card refresh.
 */
class GuideRoomViewRender {

    /**
     * Indexed by the same seat number as mRoomData.posInfo, so both lists must keep the same seat
     * order.
     */
    private val mListSeats = arrayListOf<ViewRoomUserBinding>()

    /******************************** 游戏整体流程 ********************************/

    /**
     * 展示轮数
     */
    fun renderGameStepPag(context: Context, call: () -> Unit) {
        // For example, round 2 loads "pag/pag_round2.pag".
        val path = "pag/pag_round" + GameData.currentround + ".pag"
        mGameView.pagGameStep.setVisible(true)

        PagUtil.loadAnimation(context, path, mGameView.pagGameStep, false, "", 0)
        PagUtil.playAnimation(
            mGameView.pagGameStep,
            1,
            renderGameStepPagCallback(this, call)
        )
    }


    /**
     * 游戏中用户的身份变化（破产,分牌）
     */
    fun renderGameUserStatue(
        context: Context,
        status: Int,
        ids: List<Long>,
        call: ((Boolean) -> Unit)?
    ) {
        for (id in ids) {
            val seat =
                mRoomData.posInfo.indexOfFirst { it.userInfo != null && it.userInfo!!.user_id == id }

            // The status is stored and the seat redrawn for every id. Only the local user's entry
            // goes on to the callback or the bankrupt handling.
            mRoomData.posInfo[seat].userInfo!!.status = status
            renderOneUserSeatById(context, seat)
            // With no logged-in user the id is compared with 0.
            if (id != (UserUtil.mUserInfo?.user_id ?: 0)) continue

            when (status) {
                1 -> {
                    call?.invoke(true)
                }
                2, 3 -> {
                    ToastUtils.show("您破产了")
                    GameData.gameFail = true
                    // Darkens every hand card by 100 to show the bankrupt state.
                    mGameView.rlMyCardsZone.children.toList().forEach { view ->
                        CardsUtil.changeLight(view as ImageView, -100)
                    }

                    showBrokeView()
                }
            }
        }
    }

    /**
     * 发牌
     */
    fun renderGotCard(
        context: Context,
        cardIds: List<String>,
        amount: Long,
        call: () -> Unit
    ) {
        mGameView.pagGot.setVisible(true)
        PagUtil.loadAnimation(context, "pag/pag_get_card.pag", mGameView.pagGot)
        val cardViews = arrayListOf<ImageView>()
        val textViews = arrayListOf<TextView>()
        // Only the first two ids get a table card and text view. Further ids get none.
        for (j in cardIds.indices) {
            when (j) {
                0 -> {
                    cardViews.add(mGameView.ivTableCard1)
                    textViews.add(mGameView.tvTableCard1)
                }
                1 -> {
                    cardViews.add(mGameView.ivTableCard2)
                    textViews.add(mGameView.tvTableCard2)
                }
            }
        }
        mSoundUtil.playGameSoundEffect(SoundUtil.GAME_SOUND.DEAL)
        PagUtil.playAnimation(
            mGameView.pagGot, 1,
            renderGotCardCallback(this, cardIds, amount, cardViews, context, textViews, call)
        )

    }

    /**
     * 用户头像倒计时动画
     * userIds 用户id
     * count 倒计时
     */
    fun renderHeadCountDown(
        context: Context,
        show: Boolean,
        userIds: List<Long>,
        count: Int,
        showPutCardFlag: Boolean
    ) {
        // Clears every seat first, so only the listed users keep a running head countdown.
        if (show) {
            mListSeats.forEach { user ->
                user.avatarContainer.background = null
                user.pagCountDown.setInVisible(false)
                PagUtil.finishAnimation(user.pagCountDown)
            }
        }

        userIds.forEachIndexed { _, l ->
            val seat1 = mRoomData.posInfo.indexOfFirst { it.userInfo != null && l == it.userInfo!!.user_id }
            // The lambda ignores its element, so this is 0 when l is the local user and posInfo is
            // non-empty, else -1. A match restarts the five-second countdown with the new count.
            val seat2 = mRoomData.posInfo.indexOfFirst { l == UserUtil.mUserInfo!!.user_id }
            // This return leaves renderHeadCountDown itself, not just this lambda, so ids after an
            // unseated one are never handled.
            if (seat1 == -1) return
            if (seat2 != -1){
                renderFiveCountDown(context, false, 0)
               renderFiveCountDown(context, true, count)
            }
            if (show) {
                // Stops any running animation on this seat before loading, so a repeated call
                // replaces it.
                PagUtil.finishAnimation(mListSeats[seat1].pagCountDown)
                PagUtil.loadAnimation(
                    context,
                    "pag/pag_head_count_down.pag",
                    mListSeats[seat1].pagCountDown,
                    count
                )
                mListSeats[seat1].pagCountDown.setInVisible(true)

                mListSeats[seat1].avatarContainer.background =
                    context.resources.getDrawable(R.drawable.bg_white_r8)

                PagUtil.playAnimation(
                    mListSeats[seat1].pagCountDown,
                    1,
                    renderHeadCountDownCallback(this, seat1)
                )
            } else {

                mListSeats[seat1].avatarContainer.background = null
                mListSeats[seat1].pagCountDown.setInVisible(false)
                PagUtil.finishAnimation(mListSeats[seat1].pagCountDown)
                if (showPutCardFlag) {
                    mListSeats[seat1].ivPutCardFlag.setVisible(true)
                    if (GameData.lastJoinId != "") {
                        mListSeats[seat1].ivPutCardFlag.setImageResource(R.mipmap.ic_put_card_flag_second)
                    } else {
                        mListSeats[seat1].ivPutCardFlag.setImageResource(R.mipmap.ic_put_card_flag)
                    }
                    val params =
                        mListSeats[seat1].ivPutCardFlag.layoutParams as FrameLayout.LayoutParams
                    // The flag sits 20dp toward the table: +20dp for left seats, -20dp otherwise.
                    params.leftMargin = CardsUtil.dp2px(context,if (isLeft(seat1)) 20f else -20f)
                }
            }
        }
    }

    /**
     * 准备状态全部变为隐藏
     */
    fun renderHiddenReady() {
        mListSeats.forEach { seat ->
            seat.tvReadyFlag.setInVisible(false)
        }
    }

    /**
     * 隐藏所有玩家托管标志
     */
    fun renderHiddenUserHostingFlag() {
        mListSeats.forEach { seat ->
            seat.tvStatusFlag.setVisible(false)
        }
    }

    /**
     * 隐藏结算
     */
    fun renderHideGameOverDialog() {
        mGameView.gameOverDialog.setVisible(false)
    }

    /**
     * 隐藏小结
     */
    fun renderHideSettle() {
        mGameView.scoreDialog.setVisible(false)
    }

    /**
     * 关闭游戏中准备相关按钮
     */
    fun renderHideTipsReadyButton() {
        mGameView.btnReady.setVisible(false)
        mGameView.btnRemind.setVisible(false)
        mGameView.btnPutCard.setVisible(false)
    }

    /**
     * 金额变化
     */
    fun renderMoneyAnimation(
        info: List<GotBrandFounds>,
        assets: Long,
        noFeedBack: Boolean
    ) {
        // The animation depends on how many seats changed funds.
        when (info.size) {
            1 -> {
                val seat = getUserSeatById(info[0].userId, mRoomData)
                val layouts = arrayListOf<View>()
                layouts.add(mListSeats[seat].conParent)
                goToBank(layouts)
            }
            2 -> {
                var isAdd = true
                var toLayout: ConstraintLayout? = null
                val froms = arrayListOf<View>()
                info.forEach {
                    var seat = getUserSeatById(it.userId, mRoomData)
                    // An id without a seat falls back to seat 0.
                    if (seat == -1) seat = 0

                    if (it.incrFunds > 0) {
                        toLayout = mListSeats[seat].conParent
                        isAdd = false
                    } else {
                        froms.add(mListSeats[seat].conParent)
                    }
                    openGoldView(mListSeats[seat].root, it.incrFunds)
                }

                if (isAdd) {
                    val tos = arrayListOf<View>()
                    info.forEach {
                        var seat = getUserSeatById(it.userId, mRoomData)
                        if (seat == -1) seat = 0

                        tos.add(mListSeats[seat].conParent)
                        openGoldView(mListSeats[seat].root, it.incrFunds)
                    }
                    goToBank(tos)
                } else {
                    // Each keeps the last positive or non-positive change seen.
                    var addAssets = 0
                    var losAssets = 0

                    info.forEach {
                        if (it.incrFunds > 0) {
                            addAssets = it.incrFunds
                        } else {
                            losAssets = it.incrFunds
                        }
                    }

                    // Gain and loss differ, for example +90 against -100. The gaining seat and the
                    // card countdown view then become the sources, and the losing seat the target.
                    if (addAssets != -losAssets) {
                        froms.clear()
                        info.forEach {
                            var seat = getUserSeatById(it.userId, mRoomData)
                            if (seat == -1) seat = 0

                            if (it.incrFunds > 0) {
                                froms.add(mListSeats[seat].conParent)
                            } else {
                                toLayout = mListSeats[seat].conParent
                            }
                        }
                        froms.add(mGameView.tvCardCountDown)
                        playAndGetBanKView()
                        toLayout?.let { renderTranslateAnimate(it, froms, 10, false) }

                    } else {
                        // Equal amounts, for example +100 and -100, move the coins straight from
                        // the loser to the winner.
                        toLayout?.let { renderTranslateAnimate(it, froms, 10, true) }
                    }
                }
            }
            else -> {
                // Covers 0 and 3 or more entries. An empty list sends an empty list to goToBank.
                var toLayout: ConstraintLayout? = null
                val froms = arrayListOf<View>()
                var isAdd = true
                var addCount = 0
                info.forEach {
                    val seat = getUserSeatById(it.userId, mRoomData)
                    if (it.incrFunds > 0) {
                        addCount++
                        isAdd = false
                        toLayout = mListSeats[seat].conParent
                    } else {
                        froms.add(mListSeats[seat].conParent)
                    }
                    openGoldView(mListSeats[seat].root, it.incrFunds)
                }

                // With several gainers, the gainers become the sources and the last losing seat is
                // the target.
                if (addCount > 1) {
                    isAdd = false
                    toLayout = null
                    froms.clear()
                    info.forEach {
                        val seat = getUserSeatById(it.userId, mRoomData)
                        if (it.incrFunds > 0) {
                            froms.add(mListSeats[seat].conParent)
                        } else {
                            toLayout = mListSeats[seat].conParent
                        }
                        openGoldView(mListSeats[seat].root, it.incrFunds)
                    }
                    toLayout?.let { renderTranslateAnimate(it, froms, 10, false) }
                }

                // Nobody gained, so every listed seat pays into the bank.
                if (isAdd) {
                    val tos = arrayListOf<View>()
                    info.forEach {
                        val seat = getUserSeatById(it.userId, mRoomData)
                        tos.add(mListSeats[seat].conParent)
                        openGoldView(mListSeats[seat].root, it.incrFunds)
                    }
                    goToBank(tos)
                }
            }
        }
    }

    /**
     * 渲染自己手牌
     */
    fun renderMyCards(
        context: Context,
        newCard: List<String>,
        noFeedBack: Boolean,
        callRender: () -> Unit
    ) {
        val cards = newCard
        val defaultCall = renderMyCardsCall(context, this)
        val defaultCallNoAnimation = renderMyCardsCallNoAnimation(context, this, cards)
        // Audience members, and calls with noFeedBack, redraw the hand without the deal animation
        // and report back at once.
        if (noFeedBack || GameData.isAudience()) {
            mGameView.rlMyCardsZone.removeAllViews()
            defaultCall()
            renderPlayersCardsNum()
            callRender()
            return
        }

        // In round 4 neither the animation nor callRender runs.
        if (GameData.currentround == 4) return
        if (cards.isEmpty()) {
            mGameView.rlMyCardsZone.removeAllViews()
            renderCardGiveAnimation(
                context,
                listOf(),
                if (GameData.endGameCount != 6) 1 else 6,
                renderMyCardsCallback1(this, defaultCall, callRender)
            )
        } else {
            mGameView.rlMyCardsZone.removeAllViews()
            // The current hand is drawn first, then the new cards are animated in, one step per
            // card.
            defaultCallNoAnimation()
            renderCardGiveAnimation(
                context,
                cards,
                cards.size,
                renderMyCardsCallback2(this, cards, callRender)
            )
        }
    }

}
