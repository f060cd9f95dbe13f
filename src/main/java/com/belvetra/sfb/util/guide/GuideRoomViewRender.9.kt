package com.belvetra.sfb.util.guide

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.gameUtil.CardsUtil

/**
 * Seat bindings are indexed in the same order as mRoomData.posInfo, so seat i's views live at
 * index i in both lists.
 */
class GuideRoomViewRender {

    private var mListSeats = mutableListOf<ViewRoomUserBinding>()
    private var mListSeatCards = mutableListOf<ViewMySetCardsBinding>()

    /**
     * 渲染展示玩家的胜利卡片
     */
    fun renderPlayersWinCards(context: Context) {

        for (i in 0 until mRoomData.posInfo.size) {
            val userInfo = GameData.mDataUserHandCard.find {
                it.userId == mRoomData.posInfo[i].userInfo?.user_id
            }

            val handWinsBrands = userInfo?.handWinsBrands

            if (handWinsBrands != null) {

                val newData = arrayListOf<String>()
                for (j in 0 until handWinsBrands.size) {
                    // Only the first nine win cards are drawn; the full list still goes to the
                    // adapter and the click action.
                    if (j <= 8) {
                        newData.add(handWinsBrands[j])
                    }
                }

                val mWinCardAdapter = WinCardsAdapter(newData, handWinsBrands, context)
                val action = WinCardsAction(
                    mWinCardAdapter,
                    handWinsBrands,
                    context,
                    this,
                    i
                )

                // Left-side seats show their cards in the right-hand list and other seats in the
                // left-hand one.
                if (isLeft(i)) {
                    if (handWinsBrands.size == 0) {
                        mListSeatCards[i].rlRight.setVisible(false)
                    } else {
                        mListSeatCards[i].rlRight.setVisible(true)
                    }

                    // The adapter is attached only once; later calls swap in the new data. Removal
                    // duration 0 makes dropped cards vanish without an animation.
                    if (mListSeatCards[i].rlRight.adapter == null) {
                        mListSeatCards[i].rlRight.adapter = mWinCardAdapter
                        val itemAnimator = mListSeatCards[i].rlRight.itemAnimator
                        itemAnimator?.removeDuration = 0
                    } else {
                        (mListSeatCards[i].rlRight.adapter as BaseQuickAdapter<String, BaseViewHolder>)
                            .setNewData(newData)
                    }

                    mListSeatCards[i].viewRight.setOnClickDelay {
                        WinCardsClick(
                            handWinsBrands,
                            action
                        ).invoke(it)
                    }
                } else {
                    if (handWinsBrands.size == 0) {
                        mListSeatCards[i].rlLeft.setVisible(false)
                    } else {
                        mListSeatCards[i].rlLeft.setVisible(true)
                    }
                    if (mListSeatCards[i].rlLeft.adapter == null) {
                        mListSeatCards[i].rlLeft.adapter = mWinCardAdapter

                        val itemAnimator = mListSeatCards[i].rlLeft.itemAnimator
                        itemAnimator?.removeDuration = 0
                    } else {
                        (mListSeatCards[i].rlLeft.adapter as BaseQuickAdapter<String, BaseViewHolder>)
                            .setNewData(newData)
                    }

                    mListSeatCards[i].viewLeft.setOnClickDelay {
                        WinCardsClick2(
                            handWinsBrands,
                            action
                        ).invoke(it)
                    }
                }
            }
        }
    }


    /**
     * btnPopOn 渲染
     */
    fun renderPopBtn(gameActivity: Context, visible: Boolean, callClick: () -> Unit) {

        // Only an audience member in the waiting step gets the button. Otherwise the method
        // returns without touching its visibility or click handler.
        if (GameData.isAudience() && GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            mGameView.btnPopOn.setVisible(visible)
        } else {
            return
        }
        mGameView.btnPopOn.setOnClickDelay {
            PopBtnClick(callClick, this).invoke(it)
        }
    }

    /**
     * 渲染放牌动画
     */
    fun renderPutCardAnimation(model: GmSothebysPlayCardsRetModel) {
        val shadowList = listOf(mGameView.miv1, mGameView.miv2)
        val actionTextList = listOf(mGameView.tvSeatAction1, mGameView.tvSeatAction2)
        val putCardImageList =
            listOf(mGameView.rivPutCardLeft, mGameView.rivPutCardRight)

        // Indexes 0 and 1 are the only slots, so brands must hold at most two entries.
        for (i in 0 until model.brands.size) {
            shadowList[i].tag = i
            // The card shrinks from 1.5x to its own size about its centre while dropping 100 px
            // into place. Its shadow shrinks from 3x to 0.8x over the same 500 ms.
            val scaleAnimation = ScaleAnimation(
                1.5f,
                1.0f,
                1.5f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            scaleAnimation.duration = 500
            scaleAnimation.fillAfter = true

            val shadowAnimation = ScaleAnimation(
                3.0f,
                0.8f,
                3.0f,
                0.8f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            shadowAnimation.duration = 500
            shadowAnimation.fillAfter = true

            val transAnimation =
                TranslateAnimation(
                    0f,
                    0f,
                    -100f,
                    0f
                )
            transAnimation.duration = 500
            transAnimation.fillAfter = true

            // With false, each child keeps its own interpolator.
            val animationSet = AnimationSet(false)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(transAnimation)

            shadowAnimation.setAnimationListener(
                ShadowAnimationListener(
                    model,
                    shadowList,
                    i
                )
            )

            animationSet.setAnimationListener(
                PutCardAnimationListener(
                    putCardImageList,
                    i,
                    actionTextList,
                    shadowList,
                    model,
                    this
                )
            )

            // Set before the animations start, so other code sees the flag for the whole run.
            GameData.putCardAnimationing = true

            // When lastJoinId is set, every brand plays on the second slot and all action texts
            // are revealed together.
            if (GameData.lastJoinId != "") {
                putCardImageList[1].startAnimation(animationSet)
                actionTextList[1].alpha = 0F
                // The 500 ms delay matches the animation duration, so the text appears as the card
                // lands.
                Handler().postDelayed({
                    showPutCardTexts(actionTextList)
                }, 500L)
                shadowList[1].setVisible(true)
                shadowList[1].startAnimation(shadowAnimation)
            } else {
                putCardImageList[i].startAnimation(animationSet)
                actionTextList[i].alpha = 0F
                Handler().postDelayed({
                    showPutCardText(actionTextList, i)
                }, 500L)
                shadowList[i].setVisible(true)
                shadowList[i].startAnimation(shadowAnimation)
            }
        }
    }

    /**
     * 渲染放牌标志
     */
    fun renderPutCardFlag(context: Context, ids: List<Long>) {
        for (j in 0 until ids.size) {
            val putSeatIndex = mRoomData.posInfo.indexOfFirst {
                ids[j] == it.userInfo?.user_id
            }

            // An id with no seat stops the loop, so the later ids get no flag.
            if (putSeatIndex == -1) return
            mListSeats[putSeatIndex].ivPutCardFlag.setVisible(true)
            val layoutParams =
                mListSeats[putSeatIndex].ivPutCardFlag.layoutParams as FrameLayout.LayoutParams
            // Left seats push the flag 20 dp right and other seats 20 dp left.
            layoutParams.leftMargin = CardsUtil.dp2px(
                context,
                if (isLeft(putSeatIndex)) 20F else -20F
            )
            // The first id gets the primary flag and every later id gets the second one.
            if (j == 0) {
                mListSeats[putSeatIndex].ivPutCardFlag.setImageResource(R.mipmap.ic_put_card_flag)
            } else {
                mListSeats[putSeatIndex].ivPutCardFlag.setImageResource(R.mipmap.ic_put_card_flag_second)
            }
        }
    }

    /**
     * 渲染出价的气泡
     */
    fun renderPutPricePop(
        context: Context,
        addPriceDialogShow: Boolean,
        userId: Long,
        price: Int,
        show: Boolean,
        isBigger: Boolean,
        giveUp: Boolean,
        winId: Long,
        hasNext: Boolean,
    ) {

        val popSeatIndex = mRoomData.posInfo.indexOfFirst {
            userId == it.userInfo?.user_id
        }

        // The winner's bubble text is reset to 12 sp on every call.
        getUserPopTextByIndex(getUserSeatById(winId, mRoomData)).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            12f
        )
        if (show) {

            if (addPriceDialogShow) {
                // A price of -1 means a pass: blank amount, titled "不要". Zero and positive prices
                // both show the amount with a "w" suffix, so 0 reads "0w".
                if (price == -1) {
                    getUserPopTextByIndex(popSeatIndex).text = ""
                    getUserPopTitleTextByIndex(popSeatIndex).text = "不要"
                } else if (price == 0) {
                    getUserPopTextByIndex(popSeatIndex).text = "${price}w"
                    getUserPopTitleTextByIndex(popSeatIndex).text = ""
                } else {
                    getUserPopTextByIndex(popSeatIndex).text =
                        "${price}w"
                    getUserPopTitleTextByIndex(popSeatIndex).text = ""
                }

                getUserPopTextByIndex(popSeatIndex).setTextColor(context.resources.getColor(R.color.color_4F4E93))

            } else {

                getUserPopTextByIndex(getUserSeatById(winId, mRoomData)).setTextColor(
                    context.resources.getColor(R.color.read_dot_bg)
                )

                // Seats whose status is 2 or 3 are left alone. Any other seat with no bid text is
                // marked as a pass, and every bubble is made fully visible.
                for (i in 0 until mListSeats.size) {
                    if (mRoomData.posInfo[i].userInfo?.status == 2) {
                    } else if (mRoomData.posInfo[i].userInfo?.status == 3) {
                    } else {

                        if (getUserPopByIndex(i).animation != null) {
                            getUserPopByIndex(i).clearAnimation()
                        }
                        if (getUserPopTextByIndex(i).text == "") {
                            getUserPopTitleTextByIndex(i).text = "不要"
                        }

                        getUserPopByIndex(i).alpha = 1F
                    }
                }

                // All bubbles are cleared 3 s after the result is shown.
                Handler().postDelayed({
                    clearPopsLater(this, context)
                }, 3000L)

            }
        } else if (addPriceDialogShow) {

            // With the dialog open, a zero price that is not a give-up is shown as a pass and then
            // faded.
            if (price == 0 && !giveUp) {

                getUserPopTextByIndex(popSeatIndex).text = ""
                getUserPopTitleTextByIndex(popSeatIndex).text =
                    "不要"


                showPopDismiss(getUserPopByIndex(popSeatIndex), PopDismissCallback(this, popSeatIndex))

            } else {

                // Visible bubbles of other seats that are not already animating fade out first.
                // The bidder's own animation is cancelled, and the rest runs 100 ms later.
                for (k in 0 until mListSeats.size) {
                    if (getUserPopByIndex(k).alpha != 0F && k != popSeatIndex
                        && getUserPopByIndex(k).animation == null
                    ) {
                        showPopDismiss(getUserPopByIndex(k), PopDismissOther(this, k))
                    }
                }

                if (getUserPopByIndex(popSeatIndex).animation != null) {
                    getUserPopByIndex(popSeatIndex).animation.cancel()
                    getUserPopByIndex(popSeatIndex).clearAnimation()
                }
                Handler().postDelayed({
                    dismissOtherPops(
                        this, popSeatIndex,
                        giveUp,
                        hasNext,
                        isBigger,
                        price,
                        context
                    )
                }, 100L)

            }


        } else {
            // Every seat's animation is stopped, and each bubble is cleared after 2 s.
            for (i in 0 until mListSeats.size) {
                if (getUserPopByIndex(i).animation != null) {
                    getUserPopByIndex(i).animation.cancel()
                    getUserPopByIndex(i).clearAnimation()
                }

                Handler().postDelayed({
                    clearPopAt(this, i, context)
                }, 2000L)
            }
        }
    }

    /**
     * 渲染展示房间基本信息
     */
    fun renderRoomBasicInfo() {
        mGameView.tvBoardLevel.text =
            " ID: ${mRoomData.info.id}"
    }


    /**
     * 渲染展示胜利卡片的recyclerview
     */
    fun renderRv(context: Context) {
        // Each call adds another pair of decorations, and these stack, so this runs once per set
        // of seat lists.
        for (i in 0 until mListSeatCards.size) {
            val rightOffsetDecoration = RightOffsetDecoration(context)
            val leftOffsetDecoration = LeftOffsetDecoration(context)
            mListSeatCards[i].rlRight.addItemDecoration(rightOffsetDecoration)
            mListSeatCards[i].rlLeft.addItemDecoration(leftOffsetDecoration)
        }
    }


    /**
     * 渲染展示记分面板的数据
     */
    fun renderScore(context: Context, data: GmSothebysSettleModel?) {
        data?.let {
            // curRounds and color are both 1-based. Round 2, colour 3 writes into
            // mDataScoreInfo[1][2].
            for (item in it.curWorths) {
                val mutableList =
                    GameData.mDataScoreInfo[it.curRounds - 1]
                mutableList[item.color - 1] = item.worth
            }
        }

        // The adapter holds GameData.mDataScoreInfo itself, so later rounds only need a refresh.
        if (mGameView.recyScore.adapter == null) {
            val mAdapter = ScoreAdapter(this, context, GameData.mDataScoreInfo)
            mGameView.recyScore.adapter = mAdapter
        } else {
            mGameView.recyScore.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * 渲染记分栏的弹动
     */
    fun renderScoreBuling(context: Context) {
        val mBuliList = listOf(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        )

        // i runs from 1, and colour i uses entry i - 1. endGameCount must not exceed 6, since the
        // list holds five counts.
        for (i in 1 until GameData.endGameCount) {
            val colorCount = mBuliList[i - 1]

            mBuliList.sorted()

            // The rank is the number of colours with a strictly higher count, so tied colours
            // share a rank. With counts [3, 5, 5, 1, 0], the first colour ranks 2.
            val buLingRank = mBuliList.count {
                it > colorCount
            }

            // Only the top three ranks bounce, staggered at 100, 200 and 300 ms.
            if (buLingRank == 0 || buLingRank == 1 || buLingRank == 2) {
                Handler().postDelayed({
                    playScoreBuling(context, this, i)
                }, (100 + buLingRank * 100).toLong())
            }
        }
    }

    /**
     * 渲染房间结算的dialog
     */
    fun renderSettleDialog(
        model: GmSothebysSettleModel,
        context: Activity,
        mHandler: Handler,
        mGuideType: GuideType,
        call: (GmSothebysSettleModel, Boolean, Int) -> Unit
    ) {

        mGameView.scoreDialog.setVisible(true)
        showSettleDialog(model, context)
        // The follow-up runs on the caller's handler 2 s after the dialog opens.
        mHandler.postDelayed({
            showSettleAfterDelay(
                mGuideType,
                this,
                context,
                mHandler,
                call,
                model
            )
        }, 2000L)
    }

}
