/*
 * Rebuilds a tutorial room's game screen from a server game snapshot. guideLoadGameDetail stores
 * the game id and sequence, then hands the snapshot to GameData.update. The callback receives the
 * resulting GameStep and first copies per-round brand worths into GameData's tables. It then
 * dispatches on the step to handler methods such as onGmSothebysLoan, onGmSothebysOfferPrice and
 * onGmSothebysSettle, and finally redraws the top view, score, board, money and player status
 * through mRoomViewRender. GameData is shared state between this activity, the renderer and
 * CardsUtil, so it must be filled before the render calls read it.
 */
package com.belvetra.sfb.activity.guide

import android.os.Handler
import androidx.core.view.children
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.setVisible
import com.belvetra.sfb.api.bean.guide.GuideType
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.guide.GuideRoomViewRender
import com.belvetra.sfb.util.guide.GuideUtil
import log.LogUtils

class GuideGameActivity : BaseActivity() {

  var mRoomViewRender: GuideRoomViewRender = GuideRoomViewRender()

  var mRoomId = 0
  /**
   * Must be set before guideLoadGameDetail's callback runs, because that callback dereferences it
   * with !! for the panel visibility and the shooter seat number.
   */
  var mRoomDetail: RoomDetailModel? = null

  /**
   * Must be initialized before a snapshot is loaded, since the callback posts a delayed render
   * through it.
   */
  lateinit var mHandler: Handler

  /** 引导类型 */
  var mGuideType: GuideType? = null

  fun guideLoadGameDetail(mData: GameDetailModel?) {
    // A null snapshot is ignored, so nothing is stored or redrawn.
    if (mData == null) return
    mData.globalData?.let { globalData ->
      globalData.gameId?.let { id -> id.saveToKeyMap("gameinfo") }
    }
    setMGameSep(mData.seq)
    mRoomViewRender.clearUserXinyong()
    GameData.update(this@GuideGameActivity, mData) { gameStep: GameStep ->
      mRoomViewRender.renderMyCards(this@GuideGameActivity, isRefresh = true) { }
      mRoomViewRender.renderPlayersWinCards(this@GuideGameActivity)
      //设置每轮回合品牌得分
      for (index in mData.roundsSettleData!!.indices) {
        // The row is the entry's position in roundsSettleData, and the column is color minus one
        // because colors are 1-based. For example, color 3 worth 20 in the first entry writes
        // mDataScoreInfo[0][2] = 20.
        for (index2 in 0 until mData.roundsSettleData!![index].brandWorths.size) {
          GameData.mDataScoreInfo[index][mData.roundsSettleData!![index].brandWorths[index2].color - 1] = mData.roundsSettleData!![index].brandWorths[index2].worth
        }
      }
      //设置每轮各颜色品牌的价值
      for (index in GameData.mDataRoundInfo.indices) {
        // Unlike the loop above, rows are matched by each entry's rounds field, so row 1 takes
        // round 2. A round or color that is absent from the snapshot stores 0 instead of keeping
        // an older value.
        val rounds = index + 1
        for (index2 in 0 until GameData.mDataRoundInfo[index].size) {
          GameData.mDataRoundInfo[index][index2] = mData.roundsSettleData?.firstOrNull { it.rounds == rounds }?.brandWorths?.firstOrNull { it.color == index2 + 1 }?.worth ?: 0
        }
      }
      // The request-in-progress flag is cleared before dispatching, so the handlers below run with
      // it already false.
      setMIsRequestGameDataing(false)
      LogUtils.log("目前游戏步骤", gameStep)
      when (gameStep) {
        GameStep.GAME_WAIT_LOAN -> {
          onGmSothebysLoan(GmSothebysLoanModel(
            seq = mData.seq,
            duration = mData.curRoundsData!!.duration,
            roomId = mRoomId.toLong()
          ))
        }
        GameStep.GAME_WAIT_PUT_JOIN -> {
          // Records the first shooter in shootUserIndexs. These indexes are positions in
          // globalData.users, not user ids.
          GameData.mDataPutCardInfo = GmSothebysPlayCardsRetModel(
            seq = mData.seq,
            userId = mData.globalData!!.users[mData.curRoundsData!!.shootUserIndexs[0].toInt()].userId,
            roomId = mRoomId.toLong(),
            status = mData.globalData!!.users[mData.curRoundsData!!.shootUserIndexs[0].toInt()].status,
            shootBrands = mData.curRoundsData!!.shootBrands
          )
          mRoomViewRender.renderPutCardFlag(this@GuideGameActivity, ArrayList<Long>().apply {
            mData.curRoundsData!!.shootUserIndexs.forEach {
              add(mData.globalData!!.users[it.toInt()].userId)
            }
          })
          mRoomViewRender.renderTablePutCard(this@GuideGameActivity, true)

          onUserPlayerCard(GameData.mDataWaitPutCardInfo)
          // Audience members have no hand, so only a player's hand cards are dimmed, using the
          // card found by GameData.lastJoinId.
          if (!GameData.isAudience()) {
            CardsUtil.renderDarkCard(
              this@GuideGameActivity,
              mBinding.rlMyCardsZone.children.toList(),
              -1,
              CardsUtil.getCardInfoById(
                this@GuideGameActivity,
                GameData.lastJoinId
              )
            )
          }
        }
        GameStep.GAME_WAIT_PUT_PRICE -> {
          // This step records the last shooter in shootUserIndexs, whereas the join step above
          // records the first.
          GameData.mDataPutCardInfo = GmSothebysPlayCardsRetModel(
            seq = mData.seq,
            userId = mData.globalData!!.users[mData.curRoundsData!!.shootUserIndexs[(mData.curRoundsData!!.shootUserIndexs.size) - 1].toInt()].userId,
            roomId = mRoomId.toLong(),
            status = mData.globalData!!.users[mData.curRoundsData!!.shootUserIndexs[(mData.curRoundsData!!.shootUserIndexs.size) - 1].toInt()].status,
            shootBrands = mData.curRoundsData!!.shootBrands
          )
          mRoomViewRender.renderPutCardFlag(this@GuideGameActivity, ArrayList<Long>().apply {
            mData.curRoundsData!!.shootUserIndexs.forEach {
              add(mData.globalData!!.users[it.toInt()].userId)
            }
          })
          // When exactly two users have shot, the label shows the first shooter's seat number
          // followed by "号".
          if (mData.curRoundsData!!.shootUserIndexs.size == 2) {
            mBinding.tvShootSeatNumber.text = mRoomViewRender.getUserSeatNumberById(
              mData.globalData!!.users[mData.curRoundsData!!.shootUserIndexs[0].toInt()].userId,
              mRoomDetail!!
            ).toString() + "号"
          }
          mRoomViewRender.renderTablePutCard(this@GuideGameActivity, true)
          onGmSothebysOfferPrice(GmSothebysOfferPriceModel(
            seq = mData.seq,
            speakUserId = mData.globalData!!.users[mData.curRoundsData!!.speakUserIndex].userId,
            duration = mData.curRoundsData?.duration ?: 10,
            roomId = mRoomId.toLong(),
            cardType = mData.curRoundsData!!.shootType,
            price = mData.curRoundsData!!.shootPrice,
            curUserPrice = mData.curRoundsData!!.shootUserPrice,
            isNotifyAll = true
          ))
        }
        GameStep.GAME_SETTLE -> {
          // lastJoinId is cleared so that a later join-step snapshot does not dim cards based on
          // this round.
          GameData.mDataGameStep = GameStep.GAME_SETTLE
          GameData.lastJoinId = ""
          mRoomViewRender.renderStepRemind(this@GuideGameActivity, 0, 0)
          // curRounds is 1-based, so in round 2 the brand worths and scores are read from
          // roundsSettleData[1].
          onGmSothebysSettle(GmSothebysSettleModel(
            seq = mData.seq,
            roomId = mRoomId,
            duration = mData.curRoundsData!!.duration,
            curRounds = mData.globalData!!.curRounds,
            brandWorths = mData.roundsSettleData!![mData.globalData!!.curRounds - 1].brandWorths,
            scores = mData.roundsSettleData!![mData.globalData!!.curRounds - 1].scores
          ), true)
        }
        GameStep.GAME_WAIT_PUT_CARD -> {
          // Guide types 8 and 7 adjust the waiting card info in place before it is passed on. Type
          // 8 sets its seq, and type 7 sets its userId from GuideUtil.mUserMap[6], which throws if
          // that key is absent.
          if (mGuideType?.type == 8) {
            GameData.mDataWaitPutCardInfo?.seq = 3
          } else if (mGuideType?.type == 7) {
            GameData.mDataWaitPutCardInfo?.userId = GuideUtil.mUserMap[6]!!.toLong()
          }
          onUserPlayerCard(GameData.mDataWaitPutCardInfo)
        }
        else -> {}
      }
      //房间未加密且游戏状态为0时显示
      mRoomViewRender.getLinear()?.setVisible(!mRoomDetail!!.info.isEncrypt && mRoomDetail!!.info.gameStatus == 0)
      //渲染顶部视图
      mRoomViewRender.renderTopView(this@GuideGameActivity)
      //渲染版的分数
      mRoomViewRender.renderScore(this@GuideGameActivity, null)
      //渲染当前赢得的牌数
      if (GameData.mDataPutCardInfo != null) {
        // The win count is first drawn without animation. It is drawn again 50 ms later with the
        // recorded put-card info.
        mRoomViewRender.renderCurrentWinsCardsPartCount(this@GuideGameActivity, isAnim = false)
        mHandler.postDelayed({
          mRoomViewRender.renderCurrentWinsCardsPartCount(this@GuideGameActivity, GameData.mDataPutCardInfo)
        }, 50)
      } else {
        mRoomViewRender.renderCurrentWinsCardsPartCount(this@GuideGameActivity)
      }
      //渲染面板
      mRoomViewRender.renderBoard(this@GuideGameActivity)

      mRoomViewRender.renderMyMoney(0)

      val gameRoomMachineUserId = ArrayList<Long>()
      val gameRoomDefaultUserId = ArrayList<Long>()
      val gameRoomSpeakingUserId = ArrayList<Long>()
      // Users with status 1 go to the default list and users with status 2 or 3 go to the machine
      // list. Any other status is placed in neither list.
      mData.globalData!!.users.forEach {
        if (it.status == 1) {
          gameRoomDefaultUserId.add(it.userId)
        } else if (it.status == 2 || it.status == 3) {
          gameRoomMachineUserId.add(it.userId)
        }
      }
      mRoomViewRender.renderGameUserStatue(this@GuideGameActivity, 2, gameRoomMachineUserId)
      mRoomViewRender.renderGameUserStatue(this@GuideGameActivity, 1, gameRoomDefaultUserId) { }
      mRoomViewRender.renderGameUserStatue(this@GuideGameActivity, 3, gameRoomSpeakingUserId)
    }
  }
}
