package com.belvetra.sfb.util.guide

import android.animation.Animator
import android.content.Context
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil

class GuideRoomViewRender {
    private val mListSeats: MutableList<ViewRoomUserBinding> = mutableListOf()

    // 说话用户座位上的声波动画
    fun renderSoundPag(mContext: Context, user_id: Long, volume: Int) {
        var seatNumber = mRoomData.posInfo.indexOfFirst { it.userInfo?.user_id == user_id }
        if (user_id == 0L) {
            seatNumber = 0
        }
        // The seat lookup happens before this check, but nothing is drawn for silence or a
        // negative volume.
        if (volume <= 0) {
            return
        }
        if (seatNumber == -1) {
            seatNumber = 0
        }
        if (mListSeats[seatNumber] == null) {
            return
        }
        // Left-hand seats use pagSoundBar and right-hand seats use pagSoundBarRight; both branches
        // otherwise do the same thing.
        if (this.isLeft(seatNumber)) {
            // While the bar is still playing, further volume reports are ignored rather than
            // restarting it.
            if (!mListSeats[seatNumber].pagSoundBar.isPlaying) {
                mListSeats[seatNumber].pagSoundBar.setVisible(true)
                PagUtil.loadAnimation(
                    mContext,
                    "pag/pag_sound.pag",
                    mListSeats[seatNumber].pagSoundBar
                )
                PagUtil.playAnimation(
                    mListSeats[seatNumber].pagSoundBar,
                    1,
                    object : PagUtil.IAnimationListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // The bar is shown only for the length of one play and hidden again when
                        // it ends.
                        override fun onAnimationEnd(animation: Animator) {
                            if (seatNumber != -1) {
                                mListSeats[seatNumber].pagSoundBar.setVisible(false)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
            }
        } else {
            if (!mListSeats[seatNumber].pagSoundBarRight.isPlaying) {
                mListSeats[seatNumber].pagSoundBarRight.setVisible(true)
                PagUtil.loadAnimation(
                    mContext,
                    "pag/pag_sound.pag",
                    mListSeats[seatNumber].pagSoundBarRight
                )
                PagUtil.playAnimation(
                    mListSeats[seatNumber].pagSoundBarRight,
                    1,
                    object : PagUtil.IAnimationListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            if (seatNumber != -1) {
                                mListSeats[seatNumber].pagSoundBarRight.setVisible(false)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    })
            }
        }
    }

    /**
     * 渲染提示语
     */
    fun renderStepRemind(
        context: Context,
        user_id: Long,
        seatNumber: Int,
        bidding: Int,
        hasNextBidder: Boolean,
        hasNextPutCard: Boolean
    ) {
        var tipMsg = ""
        when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                tipMsg =
                    if (hasNextBidder) "等待" + seatNumber + "号联合" else "等待" + seatNumber + "号用户出牌"
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                //我是否已经出价
                if (bidding == 0) {
                    tipMsg = when (seatNumber) {
                        -1 -> "我出" + bidding + "W,等待其他用户出价后一起公布"
                        -2 -> "我放弃出价,等待其他用户出价后一起公布"
                        0 -> "等待其他用户出价"
                        else -> "等待" + seatNumber + "号用户出价"
                    }
                } else {
                    tipMsg = "我出" + bidding + "W,等待其他用户出价后一起公布"
                }
            }
            GameStep.GAME_WAIT_START -> {
                tipMsg = "等待游戏开始"
            }
            GameStep.GAME_WAIT_PUT_JOIN -> {
                tipMsg = "等待" + seatNumber + "号用户联合"
            }
            GameStep.GAME_WAIT_LOAN -> {
                tipMsg = "等待其他用户贷款"
            }
            GameStep.GAME_SETTLE -> {
                tipMsg = "等待其他用户确认"
            }
            else -> {}
        }
        // On my own card turn the action buttons replace the hint. The method returns early, so
        // tipMsg is never written to tvStepRemind.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD) {
            if (GameData.mDataWaitPutCardInfo?.userId == UserUtil.mUserInfo?.user_id) {
                mGameView.llBtns.setVisible(true)
                mGameView.tvStepRemind.clearAnimation()
                mGameView.tvStepRemind.setVisible(false)
                renderTopView(context)
                return
            }
        }
        mGameView.llBtns.setVisible(false)
        mGameView.tvStepRemind.text = tipMsg

        // 不需要渐渐放大
        if (UserUtil.mUserInfo != null && user_id == UserUtil.mUserInfo?.user_id || GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.tvStepRemind.clearAnimation()
            mGameView.tvStepRemind.setVisible(hasNextPutCard)
        } else {


            // 文字渐渐放大
            mGameView.tvStepRemind.setVisible(true)
            // The text pulses from 1.0 to 1.2 around its centre over 500 ms and plays back once in
            // reverse, about 1 s in all, ending at normal size.
            val scaleAnimation = ScaleAnimation(
                1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.fillAfter = true
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = 1
            mGameView.tvStepRemind.startAnimation(scaleAnimation)
        }
        //渲染顶部
        renderTopView(context)
    }

    /**
     * 桌面上已打出的牌
     */
    fun renderTablePutCard(context: Context, fourthPrevious: Boolean) {
        // Both table slots and their card tags are cleared first, so an early return leaves an
        // empty table rather than the previous card.
        mGameView.ivTableCard1.setImageResource(0)
        mGameView.ivTableCard2.setImageResource(0)
        mGameView.ivTableCard1.setTag(R.id.card_img, null)
        mGameView.ivTableCard2.setTag(R.id.card_img2, null)
        if (!fourthPrevious && (GameData.mDataPutCardInfo == null || (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD && GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_PRICE))) {
            return
        }
        // Only the first two entries of brands are drawn. Card 1 gets a seat label only when there
        // is no joined card.
        var index = 0
        GameData.mDataPutCardInfo!!.brands.forEach {
            if (index == 0) {
                mGameView.ivTableCard1.setVisible(true)
                mGameView.tvTableCard1.setVisible(true)
                if (GameData.lastJoinId == "") {
                    mGameView.tvTableCard1.text =
                        getUserSeatNumberById(
                            GameData.mDataPutCardInfo!!.userId,
                            mRoomData
                        ).toString() + "号"
                }
                mGameView.ivTableCard1.setImageResource(CardsUtil.getCardImgById(context, it))
                mGameView.ivTableCard1.setTag(R.id.card_img, CardsUtil.getCardInfoById(context, it))
            } else if (index == 1) {
                mGameView.ivTableCard2.setVisible(true)
                mGameView.tvTableCard2.setVisible(true)
                mGameView.tvTableCard2.text =
                    getUserSeatNumberById(
                        GameData.mDataPutCardInfo!!.userId,
                        mRoomData
                    ).toString() + "号"
                mGameView.ivTableCard2.setImageResource(CardsUtil.getCardImgById(context, it))
                mGameView.ivTableCard2.setTag(R.id.card_img2, CardsUtil.getCardInfoById(context, it))
            }
            index += 1
        }
        val all: MutableList<String> = ArrayList()
        GameData.mDataPutCardInfo!!.brands.forEach {
            all.add(it)
        }

        // For a single played card plus a joined card, all becomes [played, joined]. Slot 1 shows
        // the joined card and slot 2 the played card, labelled with the player's seat.
        if (GameData.mDataPutCardInfo!!.brands.size == 1 && GameData.lastJoinId != "") {
            all.add(GameData.lastJoinId)
            mGameView.ivTableCard1.setVisible(true)
            mGameView.tvTableCard1.setVisible(true)
            mGameView.ivTableCard1.setImageResource(CardsUtil.getCardImgById(context, GameData.lastJoinId))
            mGameView.ivTableCard2.setVisible(true)
            mGameView.tvTableCard2.setVisible(true)
            mGameView.tvTableCard2.text =
                getUserSeatNumberById(
                    GameData.mDataPutCardInfo!!.userId,
                    mRoomData
                ).toString() + "号"
            mGameView.ivTableCard2.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    GameData.mDataPutCardInfo!!.brands[0]
                )
            )
        }

        // The card countdown is stopped and hidden while the value panel is shown.
        CountDownUtil.stop()
        mGameView.rlCardCountDown.setVisible(false)
        mGameView.rlTableCardValue.setVisible(true)
        var sum = 0
        all.forEach {
            sum += CardsUtil.getGuideCardInfoById(context, it).star
        }
        // Prizes are (firstCard + bonus) × total stars. For example, firstCard 5 and star sum 3
        // give 105w, 75w and 45w for first to third.
        val firstCard = CardsUtil.maxValuesGuide(context, all[0])[1]
        // Every pass overwrites the same texts, so the last card in all decides the minus sign and
        // the tip.
        all.forEach {
            val guideCardInfoById = CardsUtil.getGuideCardInfoById(context, it)
            mGameView.tvRankFirst.text = "第一名 ${if (guideCardInfoById.isFake) "-" else ""}${(firstCard + 30) * sum}w"
            mGameView.tvRankSecond.text = "第二名 ${if (guideCardInfoById.isFake) "-" else ""}${(firstCard + 20) * sum}w"
            mGameView.tvRankThird.text = "第三名 ${if (guideCardInfoById.isFake) "-" else ""}${(firstCard + 10) * sum}w"
            mGameView.tvCardValueTip.text =
                if (guideCardInfoById.isFake) "如果本回合该颜色打出牌张数是前3,将不会亏损" else "如果本回合该颜色打出牌张数不是前3,价值为0w"
        }

    }
}
