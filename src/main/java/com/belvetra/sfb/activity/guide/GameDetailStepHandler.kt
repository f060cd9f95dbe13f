/*
 * Restores the guide game screen from a game snapshot once the current step is known, typically
 * when rejoining a room. It is used as a function of GameStep: each call first rebuilds the shared
 * GameData score tables from the snapshot's round settlements. It then replays the matching step
 * handler on the activity and redraws the shared board, score, money and player-status views. It
 * reads and writes the global GameData and the activity's render and event objects, so it must run
 * after those are set up.
 */
package com.belvetra.sfb.activity.guide

import android.widget.ImageView
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.belvetra.lib.setVisible
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import logging.LogUtils

/**
 * Holds one snapshot per instance; invoking it again with another step rebuilds the same tables
 * and reruns all rendering.
 */
class GameDetailStepHandler(private val activity: GuideGameActivity, private val gameData: GameDetailModel) : (GameStep) -> Unit {
    override fun invoke(step: GameStep) {
        activity.mRoomViewRender.renderMyCards(activity, noFeedBack = true){  activity.mGameViewEvent.bindUserCardEvent(activity,activity.mBinding)  }
        activity.mRoomViewRender.renderPlayersWinCards(activity)

        // Fills mDataScoreInfo by list position, with color values starting at 1 mapped to columns
        // starting at 0; for example, color 3 in the second entry goes to [1][2].
        for (i in gameData.roundsSettleData!!.indices) {
            for (j in gameData.roundsSettleData!![i].brandWorths.indices) {
                GameData.mDataScoreInfo[i][gameData.roundsSettleData!![i].brandWorths[j].color - 1] = gameData.roundsSettleData!![i].brandWorths[j].worth
            }
        }

        // Unlike the loop above, this looks up each cell by round number and color, so cell [1][2]
        // takes the worth of round 2, color 3, and is 0 when that round or color is absent.
        GameData.mDataRoundInfo.forEachIndexed { index, roundInfo ->
            roundInfo.forEachIndexed { jndex, _ ->
                GameData.mDataRoundInfo[index][jndex] = gameData.roundsSettleData?.firstOrNull { it.rounds == index + 1 }?.brandWorths?.firstOrNull { it.color == jndex + 1 }?.worth ?: 0
            }
        }

        // Clears the request-in-progress flag before the step handlers run.
        activity.mIsRequestGameDataing = false
        LogUtils.log("目前游戏步骤", step)
        when (step) {
            GameStep.GAME_WAIT_PUT_CARD -> activity.onUserPlayerCard(GameData.mDataWaitPutCardInfo)
            GameStep.GAME_WAIT_PUT_PRICE -> {
                // The last entry of shootUserIndexs is taken as the player who put the cards; with
                // indexes [4, 1] the model uses users[1]'s id and status.
                GameData.mDataPutCardInfo = GmSothebysPlayCardsRetModel(gameData.seq, gameData.globalData!!.users[gameData.curRoundsData!!.shootUserIndexs[gameData.curRoundsData!!.shootUserIndexs.size - 1].toInt()].userId, activity.mRoomId.toLong(), gameData.globalData!!.users[gameData.curRoundsData!!.shootUserIndexs[gameData.curRoundsData!!.shootUserIndexs.size - 1].toInt()].status, gameData.curRoundsData!!.shootBrands)

                val userIdList: MutableList<Long> = mutableListOf()
                gameData.curRoundsData!!.shootUserIndexs.forEach { userIdList.add(gameData.globalData!!.users[it.toInt()].userId) }
                activity.mRoomViewRender.renderPutCardFlag(activity,userIdList)

                // With exactly two shooters, the step hint shows the seat number of the first one.
                if (gameData.curRoundsData!!.shootUserIndexs.size == 2) {
                    activity.mBinding.tvStepRemind.text = "${activity.mRoomViewRender.getUserSeatNumberById(gameData.globalData!!.users[gameData.curRoundsData!!.shootUserIndexs[0].toInt()].userId, activity.mRoomDetail!!).toString()}号"
                }
                activity.mRoomViewRender.renderTablePutCard(activity,true)
                LogUtils.log("出价-重连信息", "出价类型${gameData.curRoundsData!!.shootType}", "出价价格${gameData.curRoundsData!!.shootPrice}", "用户出价价格${gameData.curRoundsData!!.shootUserPrice}")
                // The price step is replayed with the current speaker and the stored prices; the
                // countdown falls back to 10 when no duration is available.
                activity.onGmSothebysOfferPrice(GmSothebysOfferPriceModel(gameData.seq, gameData.globalData!!.users[gameData.curRoundsData!!.speakUserIndex].userId, gameData.curRoundsData?.duration
                        ?: 10, activity.mRoomId.toLong(), gameData.curRoundsData!!.shootType, gameData.curRoundsData!!.shootPrice, gameData.curRoundsData!!.shootUserPrice.toMutableList(), true))
            }
            GameStep.GAME_WAIT_LOAN -> {
                activity.onGmSothebysLoan(GmSothebysLoanModel(gameData.seq, gameData.curRoundsData!!.duration, activity.mRoomId.toLong()))
            }
            GameStep.GAME_WAIT_PUT_JOIN -> {
                // In the join step the first shooter, not the last, is used as the card owner.
                GameData.mDataPutCardInfo = GmSothebysPlayCardsRetModel(gameData.seq, gameData.globalData!!.users[gameData.curRoundsData!!.shootUserIndexs[0].toInt()].userId, activity.mRoomId.toLong(), gameData.globalData!!.users[gameData.curRoundsData!!.shootUserIndexs[0].toInt()].status, gameData.curRoundsData!!.shootBrands)
                val userPosList: MutableList<Long> = mutableListOf()
                gameData.curRoundsData!!.shootUserIndexs.forEach { userPosList.add(gameData.globalData!!.users[it.toInt()].userId) }
                activity.mRoomViewRender.renderPutCardFlag(activity, userPosList)
                activity.mRoomViewRender.renderTablePutCard(activity, true)
                activity.onUserPlayerCard(GameData.mDataWaitPutCardInfo)
                // Audience members have no hand, so only a player's cards are darkened against the
                // last joined card id.
                if (!GameData.isAudience) {
                    CardsUtil.renderDarkCard(activity, activity.mBinding.rlMyCardsZone.children.toList() as List<ImageView>, -1, CardsUtil.getCardInfoById(activity, GameData.lastJoinId))
                }
            }
            GameStep.GAME_SETTLE -> {
                // The step and lastJoinId are reset before the settlement is shown.
                GameData.mDataGameStep = GameStep.GAME_SETTLE
                GameData.lastJoinId = ""
                activity.mRoomViewRender.renderStepRemind(activity, 0L, 0)
                // Settlement data is taken at index curRounds - 1, so round 3 reads entry 2; this
                // expects roundsSettleData to be ordered by round.
                val model = GmSothebysSettleModel(gameData.seq, activity.mRoomId, gameData.curRoundsData!!.duration, gameData.globalData!!.curRounds, gameData.roundsSettleData!![gameData.globalData!!.curRounds - 1].brandWorths.toMutableList(), gameData.roundsSettleData!![gameData.globalData!!.curRounds - 1].scores.toMutableList())
                activity.onGmSothebysSettle(model, true)
            }
            else -> {
            }
        }
        // The view is shown only for an unencrypted room whose gameStatus is 0.
        activity.mRoomViewRender.linear?.setVisible(activity.mRoomDetail!!.info.isEncrypt.not() && activity.mRoomDetail!!.info.gameStatus == 0)
        activity.mRoomViewRender.renderTopView(activity)
        //渲染每个人的得分
        activity.mRoomViewRender.renderScore(activity, null)
        //渲染桌面当前组牌数
        if (GameData.mDataPutCardInfo != null) {
            activity.mRoomViewRender.renderCurrentWinsCardsPartCount(activity)
            // The count is drawn at once without card info, then drawn again 50 ms later with the
            // restored put-card data.
            activity.mHandler.postDelayed({
                activity.mRoomViewRender.renderCurrentWinsCardsPartCount(activity, GameData.mDataPutCardInfo)
            },50)
        }else {
            activity.mRoomViewRender.renderCurrentWinsCardsPartCount(activity)
        }
        activity.mRoomViewRender.renderBoard(activity)
        //渲染我的资金
        activity.mRoomViewRender.renderMyMoney(0)
        //渲染其他人状态
        val trusteeshipList: MutableList<Long> = mutableListOf()
        val quitList: MutableList<Long> = mutableListOf()
        val marqueeList: MutableList<Long> = mutableListOf()
        gameData.globalData!!.users.forEach {
            when (it.status) {
                // Status 1 marks a player who quit; 2 and 3 are both shown as hosted.
                1 -> quitList.add(it.userId)
                2, 3 -> trusteeshipList.add(it.userId)
                else -> {
                }
            }
        }
        activity.mRoomViewRender.renderGameUserStatue(activity, 2, trusteeshipList)
        // When the callback gets true, any open dialogs are closed and a hosting dialog is shown
        // for this room.
        activity.mRoomViewRender.renderGameUserStatue(activity, 1, quitList){
            it.let {
                if (it) {
                activity.closeAllDialog()
                activity.hostingDialog = HostingDialog(activity, activity.mRoomId)
                activity.hostingDialog?.showDialog()
            }
                }}

        activity.mRoomViewRender.renderGameUserStatue(activity, 3, marqueeList)
    }
}
