package com.belvetra.sfb.util.gameUtil

import android.content.Context
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.tencent.imsdk.v2.V2TIMMessage
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.DanMuUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.PagUtil
import com.belvetra.sfb.util.UserRefreshUtil
import org.libpag.PAGView

class RoomViewRender(
    private val mViewCrash: GameViewCrash
) {

    lateinit var mGameView: ActivityGameBinding
    private val mListSeats: MutableList<ViewRoomUserBinding> = ArrayList()

    // 滚动弹幕
    fun renderScrollingDanmu(v2TIMMessage: V2TIMMessage) {
        // Nothing is shown while danmakuPlayer is null. The sender ID must be a numeric string or
        // toLong() throws.
        mGameView.danmuView.danmakuPlayer?.updateData(
            DanMuUtil.getDanmuList(
                v2TIMMessage.textElem.text,
                v2TIMMessage.nickName,
                v2TIMMessage.sender.toLong(),
                true,
                mGameView.danmuView.danmakuPlayer?.currentTimeMs ?: System.currentTimeMillis()
            )
        )
    }

    // 座位音效 pag 效果
    fun renderSoundPag(context: Context, userId: Long, volume: Int) {
        // Sound events are ignored until mGameView is assigned, since reading the lateinit
        // property before then throws.
        if (::mGameView.isInitialized.not()) return
        var seatIndex = mRoomData.posInfo.indexOfFirst { posInfoModel ->
            posInfoModel.userInfo?.user_id == userId
        }
        if (userId == 0L){
            seatIndex = 0
        }

        // Silent reports (volume 0 or below) never start the effect; they only return after the
        // seat lookup.
        if (volume <= 0) return
        // An unknown user (-1) or an index past the seat views falls back to seat 0, as userId 0
        // does above, so the effect always lands on some seat.
        if (seatIndex == -1 || seatIndex >= mListSeats.size) {
            seatIndex = 0
        }
        if (mListSeats[seatIndex] == null) return

        if (isLeft(seatIndex)) {
            // 音效
            if (mListSeats[seatIndex].pagSoundBar.isPlaying.not()) {
                mListSeats[seatIndex].pagSoundBar.setVisible(true)
                PagUtil.playAnimation(
                    mListSeats[seatIndex].pagSoundBar.let {
                        PagUtil.loadAnimation(context, "pag/pag_sound.pag", it)
                        it
                    },
                    1,
                    callback = object : OnPAGCallBackListener {
                        override fun callBack(view: PAGView?, etType: ETPAGListener) {
                            when (etType) {
                                ETPAGListener.END -> {
                                    mListSeats[seatIndex].pagSoundBar.setVisible(false)
                                }
                                ETPAGListener.CANCEL -> {
                                    mListSeats[seatIndex].pagSoundBar.setVisible(false)
                                }
                                ETPAGListener.REPEAT -> {
                                }
                                else -> {
                                }
                            }
                        }
                    })
            }

        } else {
            // 音效
            if (mListSeats[seatIndex].pagSoundBarRight.isPlaying.not()) {
                mListSeats[seatIndex].pagSoundBarRight.setVisible(true)
                PagUtil.playAnimation(
                    mListSeats[seatIndex].pagSoundBarRight.let {
                        PagUtil.loadAnimation(context, "pag/pag_sound.pag", it)
                        it
                    },
                    1,
                    callback = object : OnPAGCallBackListener {
                        override fun callBack(view: PAGView?, etType: ETPAGListener) {
                            when (etType) {
                                ETPAGListener.END -> {
                                    mListSeats[seatIndex].pagSoundBarRight.setVisible(false)
                                }
                                ETPAGListener.CANCEL -> {
                                    mListSeats[seatIndex].pagSoundBarRight.setVisible(false)
                                }
                                ETPAGListener.REPEAT -> {
                                }
                                else -> {
                                }
                            }
                        }
                    })
            }
        }

    }

    // 底部步骤提示
    fun renderStepRemind(
        context: Context,
        userId: Long,
        seatNo: Int,
        bid: Int,
        isJoinMode: Boolean,
        showFloor: Boolean
    ) {
        val floorText = when (GameData.mDataGameStep) {
            GameStep.GAME_WAIT_PUT_CARD -> {
                if (isJoinMode) "等待${seatNo}号联合" else "等待${seatNo}号用户出牌"
            }
            GameStep.GAME_WAIT_PUT_PRICE -> {
                if (bid == 0) {
                    // With no bid, seatNo carries these cases: -2 for giving up, -1 for one's own
                    // bid, 0 for waiting on everyone, and otherwise the seat being waited on. A
                    // nonzero bid always shows as one's own, e.g. bid 50 gives "我出50W,…".
                    when (seatNo) {
                        -2 -> {
                            "我放弃出价,等待其他用户出价后一起公布"
                        }
                        -1 -> {
                            "我出${bid}W,等待其他用户出价后一起公布"
                        }
                        0 -> {
                            "等待其他用户出价"
                        }
                        else -> {
                            "等待${seatNo}号用户出价"
                        }
                    }
                } else {
                    "我出${bid}W,等待其他用户出价后一起公布"
                }
            }
            GameStep.GAME_WAIT_START -> {
                "等待对局开始"
            }
            GameStep.GAME_WAIT_PUT_JOIN -> {
                "等待${seatNo}号用户联合"
            }
            GameStep.GAME_WAIT_LOAN -> {
                "等待其他用户贷款"
            }
            GameStep.GAME_SETTLE -> {
                "等待其他用户确认"
            }
            else -> {
                ""
            }
        }


        // On the current user's own card turn, the button row replaces the reminder and the method
        // returns without setting floorText.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD) {
            // 出牌
            if (GameData.mDataWaitPutCardInfo?.userId == UserUtil.mUserInfo?.user_id) {
                mGameView.llBtns.setVisible(true)
                mGameView.tvStepRemind.clearAnimation()
                mGameView.tvStepRemind.setVisible(false)
                renderTopView(context)
                return
            }
        }
        mGameView.llBtns.setVisible(false)
        mGameView.tvStepRemind.text = floorText
        // The reminder is static for the user it concerns and while waiting to start; everyone
        // else sees a pulse.
        if ((UserUtil.mUserInfo?.user_id == userId) || (GameData.mDataGameStep == GameStep.GAME_WAIT_START)) {
            mGameView.tvStepRemind.clearAnimation()
            mGameView.tvStepRemind.setVisible(showFloor)
        } else {
            mGameView.tvStepRemind.setVisible(true)
            // 底部提示动画
            val scaleAnimation = ScaleAnimation(
                1f, 1.2f,
                1f, 1.2f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            // The view grows to 1.2x about its centre and, with one REVERSE repeat, shrinks back,
            // 1000 ms in all. fillAfter keeps the final scale of 1.
            scaleAnimation.duration = 500  // animation duration
            scaleAnimation.fillAfter = true
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = 1
            mGameView.tvStepRemind.startAnimation(scaleAnimation)
        }
        renderTopView(context)
    }

    // 场面牌
    fun renderTablePutCard(context: Context, IS_READY: Boolean) {
        // Both slots are cleared first so an early return below leaves no stale card or tag. The
        // two slots use different tag keys.
        mGameView.ivTableCard1.setImageResource(0)
        mGameView.ivTableCard2.setImageResource(0)
        mGameView.ivTableCard1.setTag(R.id.card_img, null)
        mGameView.ivTableCard2.setTag(R.id.card_img2, null)

        // When IS_READY is true these checks are skipped, and mDataPutCardInfo must then be
        // non-null for the !! below.
        if (!IS_READY) {
            if (GameData.mDataPutCardInfo == null) return
            if (GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_CARD &&
                GameData.mDataGameStep != GameStep.GAME_WAIT_PUT_PRICE
            ) return
        }

        // Only the first two brands are drawn.
        for (index in 0 until GameData.mDataPutCardInfo!!.brands.size) {
            if (index == 0) {
                mGameView.ivTableCard1.setVisible(true)
                mGameView.tvTableCard1.setVisible(true)
                if (GameData.mDataPutCardInfo != null &&
                    GameData.mDataPutCardInfo!!.brands != null
                ) {
                    // While lastJoinId is set, slot 1 shows the join card, so it gets no seat
                    // label here.
                    if (GameData.lastJoinId == "" ){
                        mGameView.tvTableCard1.setText("${getUserSeatNumberById(GameData.mDataPutCardInfo!!.userId, mRoomData)}号")
                    }

                    mGameView.ivTableCard1.setImageResource(
                        CardsUtil.getCardImgById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                    mGameView.ivTableCard1.setTag(
                        R.id.card_img, CardsUtil.getCardInfoById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                }
            } else if (index == 1) {
                mGameView.ivTableCard2.setVisible(true)
                mGameView.tvTableCard2.setVisible(true)
                if (GameData.mDataPutCardInfo != null &&
                    GameData.mDataPutCardInfo!!.brands != null
                ) {
                    mGameView.tvTableCard2.setText("${getUserSeatNumberById(GameData.mDataPutCardInfo!!.userId, mRoomData)}号")
                    mGameView.ivTableCard2.setImageResource(
                        CardsUtil.getCardImgById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                    mGameView.ivTableCard2.setTag(
                        R.id.card_img2, CardsUtil.getCardInfoById(
                            context,
                            GameData.mDataPutCardInfo!!.brands[index]
                        )
                    )
                }
            }
        }

        val brandList = mutableListOf<String>()
        for (brand in GameData.mDataPutCardInfo!!.brands) {
            brandList.add(brand)
        }
        // 如果是联合
        if (GameData.mDataPutCardInfo!!.brands.size == 1 && GameData.lastJoinId != "") {
            brandList.add(GameData.lastJoinId)

            mGameView.ivTableCard1.setVisible(true)
            mGameView.tvTableCard1.setVisible(true)
            mGameView.ivTableCard1.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    GameData.lastJoinId
                )
            )
            mGameView.ivTableCard1.setTag(
                R.id.card_img, CardsUtil.getCardInfoById(
                    context,
                    GameData.lastJoinId
                )
            )

            mGameView.ivTableCard2.setVisible(true)
            mGameView.tvTableCard2.setVisible(true)
            mGameView.tvTableCard2.setText("${getUserSeatNumberById(GameData.mDataPutCardInfo!!.userId, mRoomData)}号")
            mGameView.ivTableCard2.setImageResource(
                CardsUtil.getCardImgById(
                    context,
                    GameData.mDataPutCardInfo!!.brands[0]
                )
            )
            mGameView.ivTableCard2.setTag(
                R.id.card_img2, CardsUtil.getCardInfoById(
                    context,
                    GameData.mDataPutCardInfo!!.brands[0]
                )
            )
        }
        // The countdown is stopped and its panel is swapped for the value panel.
        CountDownUtil.stop()
        mGameView.rlCardCountDown.setVisible(false)
        mGameView.rlTableCardValue.setVisible(true)

        // 价值
        var total = 0
        // total is the sum of stars over all counted cards.
        brandList.forEach { brand ->
            total += CardsUtil.getCardInfoById(context, brand).star
        }
        // brandList must not be empty here or brandList[0] throws.
        val max = CardsUtil.maxValues(context, brandList[0])[1]

        // Each pass overwrites the same texts, so the last brand's isFake decides the sign and the
        // tvRank0 hint. For example, total 3 and max 40 give 210w, 180w and 150w, each negated
        // when that brand is fake.
        brandList.forEach { brand ->
            val cardInfo = CardsUtil.getCardInfoById(context, brand)
            mGameView.tvRank1.text = "第一名 ${if (cardInfo.isFake) "-" else ""}${total * (max + 30)}w"
            mGameView.tvRank2.text = "第二名 ${if (cardInfo.isFake) "-" else ""}${total * (max + 20)}w"
            mGameView.tvRank3.text = "第三名 ${if (cardInfo.isFake) "-" else ""}${total * (max + 10)}w"
            mGameView.tvRank0.text =
                if (cardInfo.isFake) "如果本回合该颜色打出牌张数是前3,将不会亏损" else "如果本回合该颜色打出牌张数不是前3,价值为0w"
        }

    }

    // 新手提示按钮
    fun renderTipsBtn(context: Context, userId: Long, mGameViewEvent: GameViewEvent) {
        // The tips button exists only for room types 1, 2, 3 and 5.
        if (mRoomData.info.roomType == 1 ||
            mRoomData.info.roomType == 2 ||
            mRoomData.info.roomType == 3 ||
            mRoomData.info.roomType == 5
        ) {
            if (userId.checkIsMe().not()) return
            if (UserRefreshUtil.checkMeIsNewer().not()) return
            // The button appears after 1000 ms, and only for the current user when they count as
            // new.
            mHandler.postDelayed({
                mGameView.btnTips.setVisible(true)
            }, 1000)
        }
    }

}
