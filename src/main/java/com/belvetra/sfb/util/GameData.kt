/*
 * Holds the shared, mutable state of one game session in a single object: each player's hand and
 * reward cards, the current step, score and round tables, and flags for animation, matching and
 * audience mode. update rebuilds the hand list from a GameDetailModel, works out the GameStep from
 * the current round data and passes it to a callback. reSetData puts everything back to its
 * starting values and rebuilds the tables through initScoreInfo. myHandCard and myWinCards read
 * the list that update fills, so they give empty lists until update has run.
 */
package com.belvetra.sfb.util

import android.content.Context
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartUserInfoModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.clearKeyMap
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.util.gameUtil.CardsUtil
import logging.LogUtils

object GameData {
    //我的手牌信息（包含金额和错牌以及赢牌）
    var mDataUserHandCard: MutableList<GameStartUserInfoModel> = arrayListOf()

    //等待我出牌的数据集合
    var mDataWaitPutCardInfo: GameRoomPlayCardModel? = null
    /**
     * Filled by update only when the round's speakType is not 0, which is the price step.
     */
    var mDataPutCardInfo: GmSothebysPlayCardsRetModel? = null

    var mDataGameStep: GameStep = GameStep.GAME_WAIT_START  //当前游戏阶段

    /**
     * Used by initScoreInfo as the length of every score row.
     */
    var endGameCount = 6   //结束游戏的总局数
    var mDataScoreInfo: MutableList<MutableList<Int>> = arrayListOf()  //积分表 ,记录每一局的分数
    var mDataRoundInfo: MutableList<MutableList<Int>> = arrayListOf()  //局数表
    var listRemouteUser: MutableList<Int> = arrayListOf()  //远端用户
    /**
     * Copied from globalData.curRounds by update, then lowered by one in the settle and loan
     * steps.
     */
    var currentround = 1   //当前局数

    var isCardUpping = false  //是否正在创建卡牌
    /**
     * Without the renamed setter, this property and putCardAnimationing would both compile to
     * setPutCardAnimationing on the JVM and clash.
     */
    @set:JvmName("setIsPutCardAnimationing")
    var isPutCardAnimationing = false //是否正在出牌中
    /**
     * Another name for isPutCardAnimationing that reads and writes the same field.
     */
    var putCardAnimationing: Boolean
        get() = isPutCardAnimationing
        set(value) { isPutCardAnimationing = value }
    /**
     * The renamed accessors stop the JVM getter isGameFail() from clashing with fun isGameFail()
     * below, and the setter from clashing with gameFail's.
     */
    @get:JvmName("getIsGameFail")
    @set:JvmName("setIsGameFail")
    var isGameFail = false  //是否游戏失败
    var gameFail: Boolean
        get() = isGameFail
        set(value) { isGameFail = value }
    var matchingNow = false //是否正在匹配
    /**
     * Set by update to the id of a played card whose auctionType is 5.
     */
    var lastJoinId: String = "" //最后提交的确认参拍的卡牌id
    var gameEndingNow = false //游戏是否是结束的状态
    /**
     * Renamed for the same reason as isGameFail, because fun isAudience() exists below.
     */
    @get:JvmName("getIsAudience")
    var isAudience = false // 是否为观众
    /**
     * When isAudience is true, this id replaces the user's own id in myHandCard and in update's
     * sorting.
     */
    var lookUserId = 0L //观众 正在看的 主播key

    var colorBlankCount = 0
    var colorBlueCount = 0
    var colorGreenCount = 0
    var colorRedCount = 0
    var colorYellowCount = 0

    var roomType = 0
    var isOpenFloatView = false

    fun isAudience() = isAudience

    fun isGameFail() = isGameFail

    //-------------------------------------------------------------------------

    val myHandCard: List<String> get() {
        // An audience member sees the hand of the player they watch; a player sees their own hand,
        // and the !! throws if UserUtil has no user info.
        return if (isAudience) {
            val findMe = mDataUserHandCard.find { it.userId == lookUserId }
            findMe?.handBrands ?: arrayListOf()
        } else {
            val findMe = mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }
            findMe?.handBrands ?: arrayListOf()
        }
    }

    val myWinCards: List<String> get() {

        // Returns the reward list of the first entry that checkIsMe accepts, and unlike myHandCard
        // it does not switch to lookUserId for audiences.
        mDataUserHandCard.forEach {
            if (checkIsMe(it.userId)) {
                return it.handWinsBrands
            }
        }
        return listOf()
    }

    fun initScoreInfo() {
        mDataScoreInfo.clear()
        // Score table is one list of endGameCount zeros per round, at least 5 (5 × 6 by default),
        // read as [round - 1][color - 1]; the round table below is rounds lists of 5 zeros.
        repeat(maxOf(5, RoomUtils.roomData?.info?.rounds ?: 0)) {
            val temp = arrayListOf<Int>()
            repeat(endGameCount) {
                temp.add(0)
            }
            mDataScoreInfo.add(temp)
        }

        mDataRoundInfo.clear()

        // With rounds = 3 this gives 3 rows of 5 zeros, while the score table above still gets 5
        // rows.
        RoomUtils.roomData?.let { it ->
            repeat(it.info.rounds) {
                val temp = arrayListOf<Int>()
                repeat(5) {
                    temp.add(0)
                }
                mDataRoundInfo.add(temp)
            }
        }

        // With no room data, the round table falls back to 4 rows of 5 zeros.
        if (RoomUtils.roomData == null) {
            repeat(4) {
                val temp = arrayListOf<Int>()
                repeat(5) {
                    temp.add(0)
                }
                mDataRoundInfo.add(temp)
            }
        }

    }

    /**
     * Assigns new lists instead of clearing the old ones, so a caller still holding an old list
     * keeps its contents; where is only logged.
     */
    fun reSetData(where: String? = null) {
        LogUtils.log("456=====>reSetData where:" + where + " = " + mDataUserHandCard + ", ")
        lookUserId = 0L
        isAudience = false
        mDataUserHandCard = arrayListOf()
        mDataGameStep = GameStep.GAME_WAIT_START
        mDataWaitPutCardInfo = null
        mDataPutCardInfo = null
        mDataScoreInfo = arrayListOf()
        mDataRoundInfo = arrayListOf()
        currentround = 1
        colorBlankCount = 0
        colorBlueCount = 0
        colorGreenCount = 0
        colorYellowCount = 0
        colorRedCount = 0
        lastJoinId = ""
        isGameFail = false
        isCardUpping = false
        isPutCardAnimationing = false
        initScoreInfo()
        matchingNow = false
        clearKeyMap("gameinfo")
        listRemouteUser.clear()
        gameEndingNow = false
    }

    fun update(context: Context, model: GameDetailModel, call: (step: GameStep) -> Unit) {

        // Cleared in place and then refilled, so the list is rebuilt from the model on every
        // update.
        mDataUserHandCard.clear()

        model.globalData!!.let { globalData ->

            globalData.users.forEach {
                // Status 2 or 3 on the user's own entry marks the game as failed; nothing here
                // sets it back to false, only reSetData does.
                if (it.userId == UserUtil.mUserInfo?.user_id && it.status == 2) {
                    //判断游戏是否失败
                    isGameFail = true
                } else if (it.userId == UserUtil.mUserInfo?.user_id && it.status == 3) {
                    isGameFail = true
                }

                mDataUserHandCard.add(
                    GameStartUserInfoModel(
                        it.userId,
                        it.funds,
                        it.handBrands?.toMutableList() ?: arrayListOf(),
                        it.rewardBrands?.toMutableList() ?: arrayListOf(),
                        arrayListOf()
                    )
                )
            }

            // 只对自己（观众则为正在看的主播）的手牌排序
            if (!isAudience) {
                // Sorts the card id strings in natural (lexicographic) order, and only the one
                // visible hand.
                mDataUserHandCard.find { it.userId == UserUtil.mUserInfo!!.user_id }?.handBrands?.sort()
            } else {
                mDataUserHandCard.find { lookUserId == it.userId }?.handBrands?.sort()
            }

            currentround = globalData.curRounds

            model.curRoundsData?.let {
                // If curRoundsData is null or stepType is not 0, 1 or 2, mDataGameStep keeps its
                // old value.
                when (it.stepType) {
                    0 -> {  //出牌阶段
                        if (it.speakType == 0) {   //当前发言类型 0为出牌1为加价
                            var hasJoinAction: Boolean = false
                            // Every played card is checked, so if two have auctionType 5,
                            // lastJoinId ends up as the later one.
                            model.curRoundsData?.shootBrands.orEmpty().forEach {
                                val card = CardsUtil.getCardInfoById(context, it)
                                if (card.auctionType == 5) {
                                    lastJoinId = it
                                    hasJoinAction = true
                                }
                            }

                            mDataGameStep = if (!hasJoinAction) {
                                GameStep.GAME_WAIT_PUT_CARD
                            } else {
                                GameStep.GAME_WAIT_PUT_JOIN
                            }
                            // The join fields always take shootBrands[0] and shootUserIndexs[0],
                            // the first played card, whichever card had type 5.
                            mDataWaitPutCardInfo = GameRoomPlayCardModel(
                                model.seq,
                                model.globalData!!.users[model.curRoundsData!!.speakUserIndex].userId,
                                0,
                                model.globalData!!.users[model.curRoundsData!!.speakUserIndex].status,
                                model.curRoundsData!!.duration,
                                hasJoinAction,
                                if (hasJoinAction) model.curRoundsData!!.shootBrands[0] else "",
                                if (hasJoinAction) model.globalData!!.users[model.curRoundsData!!.shootUserIndexs[0]].userId.toString() else ""
                            )

                        } else {
                            mDataGameStep = GameStep.GAME_WAIT_PUT_PRICE
                            mDataPutCardInfo = GmSothebysPlayCardsRetModel(
                                model.seq,
                                model.globalData!!.users[model.curRoundsData!!.speakUserIndex].userId,
                                0,
                                model.globalData!!.users[model.curRoundsData!!.speakUserIndex].status,
                                model.curRoundsData!!.shootBrands
                            )
                        }
                    }

                    1 -> {  // 结算阶段
                        mDataGameStep = GameStep.GAME_SETTLE
                        // Lowers both the model and currentround, e.g. curRounds 3 becomes
                        // currentround 2.
                        model.globalData!!.curRounds -= 1
                        currentround -= 1
                    }

                    2 -> {  // 请求贷款阶段
                        mDataGameStep = GameStep.GAME_WAIT_LOAN
                        model.globalData!!.curRounds -= 1
                        currentround -= 1
                    }
                }
            }
        }
        // The callback runs on every update, even when the step is unchanged.
        call(mDataGameStep)

    }


}
