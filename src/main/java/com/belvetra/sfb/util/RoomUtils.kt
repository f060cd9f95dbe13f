/*
 * Holds the current room's detail model and view renderer in one singleton, sends room actions to
 * ScriptRoomApi through ApiManager.request, and turns GameData's five per-color card counters into
 * ranking and bidding hint text. Callers must call setViewRender before delay can post anything,
 * and updateRoomData before the game-mode checks can see mode 1; without roomData those checks
 * take their non-mode-1 or false branch. Each network helper builds a parameter map, sends it and
 * passes success, and sometimes failure, to the caller's lambda. The hint helpers rank the
 * counters with getColorRankNow and map the rank and remaining card count to fixed phrases.
 */
package com.belvetra.sfb.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.mike.api.bean.CardModel
import com.belvetra.mike.api.bean.msg.RoomInfo
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.gameUtil.RoomViewRender
import java.util.Comparator
import java.util.function.Function
import java.util.stream.Collectors
import logging.LogUtils

object RoomUtils {

    /**
     * Built on first access from ApiManager's Retrofit instance, and then shared by every network
     * helper in this object.
     */
    val roomAPi by lazy {
        ApiManager.instance().retrofit.create(ScriptRoomApi::class.java)
    }
    /**
     * Latest room detail, read by isRoomNow, isGameEndingSoon, isGameNow and every game-mode
     * check; it stays null until updateRoomData is given a model.
     */
    var roomData: RoomDetailModel? = null

    private var handler: Handler = Handler()

    /**
     * Supplies the mHandler that delay posts to; while it is null, delay drops every action.
     */
    var mRoomViewRender: RoomViewRender? = null

    var nowRoundFirstPutCard = true

    /**
     * 延迟
     */
    fun delay(action: Runnable, delay: Long) {
        // Actions are dropped, not queued, when no renderer or handler is present, so a later
        // setViewRender will not replay them.
        if (mRoomViewRender == null || mRoomViewRender!!.mHandler == null) {
            return
        }

        // A zero delay still goes through post, so the action runs on a later pass of the
        // handler's looper and never inline in the caller.
        if (delay == 0L) {
            mRoomViewRender!!.mHandler.post(action)
        } else {
            mRoomViewRender!!.mHandler.postDelayed(action, delay)
        }
    }


    /**
     * 更新房间详情
     */
    fun updateRoomData(roomData: RoomDetailModel? = null) {
        // The qualified name is needed because the parameter shadows the property; calling with no
        // argument resets the stored room to null.
        RoomUtils.roomData = roomData
    }

    fun setViewRender(render: RoomViewRender) {
        mRoomViewRender = render
    }

    fun clearViewRender() {
        mRoomViewRender = null
    }

    /**
     * 机器人占坑
     */
    fun fillRobot(roomId: Long, failCallback: (HttpErrorModel?) -> Unit, callSuccess: () -> Unit) {
        // No context is passed to ApiManager.request here, and the server error model is handed to
        // failCallback unchanged.
        val params = LinkedHashMap<String, Any>()
        params["room_id"] = roomId
        ApiManager.request(null, roomAPi.fillRobot(params),
                onSuccess = { callSuccess() },
                onFail = failCallback)
    }

    /**
     * 关闭耳机麦
     */
    fun closeRemoteUserMic(context: Context, posUserId: Long, roomId: Long, callSuccess: () -> Unit) {
        // The context lets ApiManager show a loading indicator; there is no failure callback, so
        // callers hear only about success.
        val params = HashMap<String, Any>()
        params["room_id"] = roomId
        params["pos_user_id"] = posUserId
        ApiManager.request(null, roomAPi.closeUserMic(params), context,
                isShowLoading = true,
                onSuccess = { callSuccess() }
        )
    }

    /**
     * 开启耳机麦
     */
    fun openRemoteUserMic(context: Context, posUserId: Long, roomId: Long, callSuccess: () -> Unit) {
        val params = HashMap<String, Any>()
        params["room_id"] = roomId
        params["pos_user_id"] = posUserId
        // Mirrors closeRemoteUserMic with the same two parameters but calls the cancelCloseUserMic
        // endpoint to undo the mute.
        ApiManager.request(null, roomAPi.cancelCloseUserMic(params), context,
                isShowLoading = true,
                onSuccess = { callSuccess() }
        )
    }


    /**
     * 配对成功
     */
    fun matchSuccess(roomId: Long, callSuccess: (JoinRoomModel) -> Unit) {
        val params = LinkedHashMap<String, Any>()
        params["room_id"] = roomId
        // join_method is fixed at 4 for every call; the JoinRoomModel from the server goes to the
        // callback, and failures are not reported.
        params["join_method"] = 4
        ApiManager.request(null, roomAPi.joinRoom(params),
                onSuccess = { callSuccess(it) }
        )
    }

    /**
     * 进入等待房
     */
    fun joinWaitRoom(
        context: Context,
        data: RoomInfo,
        isInvite: Boolean = false,
        isAutoJoin: Boolean = false,
        function: (() -> Unit)? = null
    ) {
        // The join lambda is the only place the room is entered. It must run exactly once:
        // either after the current game room has been exited, or directly.
        val join: () -> Unit = {
            BaseActivity.pushPage(context, GameActivity::class.java, data.roomId.toString())
            function?.invoke()
        }
        // 已在游戏中时先退出当前房间再加入
        ActivityUtils.getActivityList().firstOrNull { activity ->
            activity is GameActivity
        }?.apply {
            ((ActivityUtils.getActivityList().firstOrNull { activity ->
                activity is GameActivity
            } ?: return) as GameActivity).exitRoom(join)
        } ?: join()
    }

    /**
     * 请求过比或者要比
     */
    fun goodsOrDown(param: MutableMap<String, Any>) {
        // The caller's map is sent as-is, and both the result and any failure are ignored.
        ApiManager.request(null, roomAPi.goodsOrDown(param),
                onSuccess = { }
        )
    }

    /**
     * 邀请加入房间
     */
    fun inviteToRoom(context: Context, roomId: Int, gameMode: Int, function: (() -> Unit)? = null) {
        // Wraps the two ids in a fresh RoomInfo and joins with isInvite set to true, leaving
        // isAutoJoin at its default of false.
        joinWaitRoom(context, RoomInfo().apply {
            this.roomId = roomId
            this.gameMode = gameMode
        }, true, function = function)
    }

    /**
     * 创建更高场
     */
    fun createHigherRoom(
        context: Context,
        gameMode: Int,
        createResult: (isSuccess: Boolean, roomId: Long) -> Unit
    ) {
        val params = LinkedHashMap<String, Any>()
        // The stored user is cast with as, so a stored value of another type throws; when no user
        // is stored the method does nothing and createResult is never called.
        val loginUserModel = getKeyFromMap<Any>("UserInfo") as LoginUserModel?

        if (loginUserModel != null) {
            // A credit below 60 only shows a toast; createResult is not called, so callers must
            // not wait on it in that case.
            if (loginUserModel.credit < 60) {
                ToastUtils.show("你的信用分不足60，不能参与匹配")
            } else {
                // type and rounds are fixed at 1 and 4 here; only game_mode comes from the caller.
                params["type"] = 1
                params["game_mode"] = gameMode
                params["rounds"] = 4

                // The server's room id is widened to Long on success; on failure the error is
                // dropped and the callback gets false with room id 0.
                ApiManager.request(null, roomAPi.roomOutStartMatch(params), context,
                        isShowLoading = true,
                        onSuccess = { createResult(true, it.roomId.toLong()) },
                        onFail = { createResult(false, 0) }
                )
            }
        }
    }

    /**
     * 创建新手场
     */
    fun createNewerRoom(
        context: Context,
        rounds: Int = 2,
        createResult: (isSuccess: Boolean, roomId: Long) -> Unit
    ) {
        val params = LinkedHashMap<String, Any>()
        val loginUserModel = getKeyFromMap<Any>("UserInfo") as LoginUserModel?

        if (loginUserModel != null) {
            // This path needs only 30 credit; as in createHigherRoom, refusal shows a toast
            // without calling createResult.
            if (loginUserModel.credit < 30) {
                ToastUtils.show("你的信用分不足30，不能参与匹配")
            } else {
                // type is derived from rounds: 4 rounds gives type 1 and any other value gives 0,
                // so the default of 2 sends type 0. game_mode is always 1.
                params["type"] = if (rounds == 4) 1 else 0
                params["game_mode"] = 1
                params["rounds"] = rounds
                ApiManager.request(null, roomAPi.roomOutStartMatch(params), context,
                        isShowLoading = true,
                        onSuccess = { createResult(true, it.roomId.toLong()) },
                        onFail = { createResult(false, 0) }
                )
            }
        }
    }

    /**
     * 创建游戏
     * @param createResult 匹配回调
     */
    fun createCustomRoom(
        context: Context,
        gameMode: Int = 1,
        type: Int,
        players: Int,
        rounds: Int,
        times: Int = 0,
        createResult: (isSuccess: Boolean, roomId: Long, HttpErrorModel?) -> Unit
    ) {
        val params = LinkedHashMap<String, Any>()
        val loginUserModel = getKeyFromMap<Any>("UserInfo") as LoginUserModel?

        if (loginUserModel != null) {
            // Unlike the other create helpers, a local refusal still calls createResult with a
            // null error, so callers can tell it from a server failure, which carries the error
            // model.
            if (loginUserModel.credit < 60) {
                ToastUtils.show("你的信用分不足60，不能参与匹配")
                createResult(false, 0, null)
            } else {
                params["type"] = type
                params["game_mode"] = gameMode
                params["rounds"] = rounds
                params["players"] = players
                params["times"] = times

                // The server error model is passed through as the third argument; a successful
                // call passes null there.
                ApiManager.request(null, roomAPi.roomOutStartMatch(params), context,
                        isShowLoading = true,
                        onSuccess = { createResult(true, it.roomId.toLong(), null) },
                        onFail = { createResult(false, 0, it) }
                )
            }
        }
    }

    /**
     * Compares the invite's room id with the id in the stored room info.
     */
    fun isRoomNow(roomBean: RoomInviteBean): Boolean {
        return if (roomData == null) {
            false
        } else {
            // Without roomData this is always false.
            if (roomBean.param.roomId == roomData!!.info.id) {
                true
            } else {
                false
            }
        }
    }

    /**
     * 当前是否有颜色即将凑满
     */
    fun isGameEndingSoon(): Boolean {
        if (roomData == null) {
            return false
        }
        // Matches each counter exactly, so a counter already past the threshold does not count.
        // With gameMode 1 and red at 5 this returns true; red at 4 or 6 returns false.
        return if (roomData!!.info.gameMode == 0) {
            GameData.colorBlankCount == 4 || GameData.colorRedCount == 4 || GameData.colorGreenCount == 4
                    || GameData.colorBlueCount == 4 || GameData.colorYellowCount == 4
        } else {
            GameData.colorBlankCount == 5 || GameData.colorRedCount == 5 || GameData.colorGreenCount == 5
                    || GameData.colorBlueCount == 5 || GameData.colorYellowCount == 5
        }
    }

    /**
     * 当前是否在游戏中（观众不算）
     */
    fun isGameNow(): Boolean {
        // Audience status is checked first, so an audience member is never reported as in game,
        // whatever the step or room status.
        if (GameData.isAudience) {
            return false
        }
        // Any step other than GAME_WAIT_START counts as in game, even when roomData is null.
        if (GameData.mDataGameStep != GameStep.GAME_WAIT_START) {
            return true
        }
        // While waiting to start, the server's gameStatus decides: any non-zero value means in
        // game, and a missing roomData means not.
        return roomData != null && roomData!!.info.gameStatus != 0
    }

    /**
     * 解散房间
     */
    fun disBand(roomId: Int, callSuccess: () -> Unit) {
        // Takes an Int room id while disbandAgree takes a Long; only success is reported.
        val param: MutableMap<String, Any> = HashMap()
        param["room_id"] = roomId
        ApiManager.request(
                null, roomAPi.disBand(param),
                onSuccess = { callSuccess() })
    }

    /**
     * 通过解散房间申请
     */
    fun disbandAgree(roomId: Long, optRet: Int, callSuccess: () -> Unit) {
        val param: MutableMap<String, Any> = HashMap()
        param["room_id"] = roomId
        // opt_ret is forwarded exactly as given; only success reaches the callback.
        param["opt_ret"] = optRet
        ApiManager.request(
                null, roomAPi.disBandAgress(param),
                onSuccess = { callSuccess() })
    }

    /**
     * 获取该颜色当前的排名，未进前三返回 null
     */
    fun getColorRankNow(color: Int, boardCount: Int = 0): ColorRankModel? {
        // Works on local copies, so boardCount changes the ranking only for this call and never
        // touches GameData.
        var colorBlankCount: Int = GameData.colorBlankCount
        var colorGreenCount: Int = GameData.colorGreenCount
        var colorBlueCount: Int = GameData.colorBlueCount
        var colorYellowCount: Int = GameData.colorYellowCount
        var colorRedCount: Int = GameData.colorRedCount

        // boardCount is added to the requested color only; an unknown color code adds nothing and
        // later yields null, since no model carries that code.
        when (color) {
            1 -> {
                colorBlankCount += boardCount
            }
            2 -> {
                colorBlueCount += boardCount
            }
            3 -> {
                colorGreenCount += boardCount
            }
            4 -> {
                colorYellowCount += boardCount
            }
            5 -> {
                colorRedCount += boardCount
            }
        }

        // New models are built on every call, so setting rank below never changes earlier results.
        val list = listOf(
            ColorRankModel(1, colorBlankCount),
            ColorRankModel(2, colorBlueCount),
            ColorRankModel(3, colorGreenCount),
            ColorRankModel(4, colorYellowCount),
            ColorRankModel(5, colorRedCount)
        )
        // Orders by count descending, then by color code ascending on ties. Example: blank 2, blue
        // 3, green 3, yellow 0, red 1 with color 5 and boardCount 2 gives red 3, so blue, green
        // and red take the top three in that order.
        val out = list.stream().sorted(Comparator.comparing<ColorRankModel, Int> {
            it.count
        }.reversed().thenComparing(Function<ColorRankModel, Int> {
            it.color
        })
        ).collect(Collectors.toList()).subList(0, 3)

        // A color in the top three with a count of zero gets rank 0, yet is still returned rather
        // than null.
        out[0].rank =
                if (out[0].count > 0) 1 else 0
        out[1].rank =
                if (out[1].count > 0) 2 else 0
        out[2].rank =
                if (out[2].count > 0) 3 else 0

        // Returns null when the color is outside the top three; otherwise the result has rank 0 to
        // 3.
        return listOf(out[0], out[1], out[2]).find {
            it.color == color
        }
    }

    /**
     * 起拍/拍卖中，根据排名流程获取所需表述
     * @param addCount 处于拍卖中时，将该花色当前拍卖牌预算增加到该色个数
     */
    fun getPopPriceCardDes(distance: Int, color: Int, addCount: Int = 0, isEnd: Boolean = false): String {
        LogUtils.l("颜色" + CardsUtil.getCardColor(color), "距离第一名还差张数:$distance")
        val colors = listOf(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        ).sortedDescending()

        val aData = colors[0]
        val bData = colors[1]
        val cData = colors[2]

        // Only mode 1 produces text; any other mode, or a missing roomData, returns an empty
        // string.
        val gameModel = roomData?.info?.gameMode == 1

        if (gameModel) {
            // Distances 1 to 5 are handled; any other distance falls through to the empty result.
            when (distance) {
                5 -> {

                    //名次
                    val colorRankNow = getColorRankNow(color,addCount)

                    // Because getColorRankNow only yields ranks 0 to 3, a non-null rank always
                    // returns the first phrase, and the repeated call returns the second phrase
                    // when the color is outside the top three.
                    if (colorRankNow != null) {
                        LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                        if (colorRankNow.rank <= 3) {
                            return "且排名前三，有几率上榜，建议以第三名左右价格去定价"
                        }
                    }

                    if (getColorRankNow(color,addCount) == null) {
                        //永远不会上榜
                        return "且未排名前三，上榜几率较小，建议以低于第三名的价格去定价"
                    }

                    return ""
                }
                4 -> {

                    //名次
                    val colorRankNow = getColorRankNow(color,addCount)

                    if (colorRankNow != null) {
                        LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                        if (colorRankNow.rank <= 3) {
                            return "且排名前三，有几率上榜，建议以第三名左右价格去定价"
                        }
                    }

                    if (getColorRankNow(color,addCount) == null) {
                        //永远不会上榜
                        return "且未排名前三，上榜几率较小，建议以低于第三名的价格去定价"
                    }

                    return ""
                }
                3 -> {
                    //名次
                    val colorRankNow = getColorRankNow(color,addCount)

                    if (colorRankNow != null) {
                        LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                        if (colorRankNow.rank <= 3) {
                            return "且排名前三，有几率上榜，建议以第三名左右价格去定价"
                        }
                    }

                    if (getColorRankNow(color,addCount) == null) {
                        //永远不会上榜
                        return "且未排名前三，上榜几率较小，建议以低于第三名的价格去定价"
                    }

                    return ""
                }
                // Distances 2 and 1 use the higher-chance phrase for a top-three color, unlike
                // distances 3 to 5.
                2 -> {
                    //名次
                    val colorRankNow = getColorRankNow(color,addCount)

                    if (colorRankNow != null) {
                        LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                        if (colorRankNow.rank <= 3) {
                            return "且排名前三，上榜几率较大，建议以第二名-第三名的价格去定价"
                        }
                    }

                    if (getColorRankNow(color,addCount) == null) {
                        //永远不会上榜
                        return "且未排名前三，有几率上榜，建议以低于第三名的价格去定价"
                    }

                    return ""
                }
                1 -> {
                    //名次
                    val colorRankNow = getColorRankNow(color,addCount)

                    if (colorRankNow != null) {
                        LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                        if (colorRankNow.rank <= 3) {
                            return "且排名前三，上榜几率较大，建议以第二名-第三名的价格去定价"
                        }
                    }

                    // At distance 1, a color outside the top three is advised to bid near third
                    // place instead of below it.
                    if (getColorRankNow(color,addCount) == null) {
                        return "且未排名前三，有几率上榜，建议以第三名左右的价格去定价"
                    }

                    return ""
                }
            }
        }

        return ""
    }

    /**
     * 获取当前色最后一拍可以加多少拍
     */
    fun getEndCardBuyColor(color: Int,addCount: Int): Int {
        // Unknown color codes count as 0 cards.
        var result = 0

        val count = when (color) {
            1 -> GameData.colorBlankCount
            2 -> GameData.colorBlueCount
            3 -> GameData.colorGreenCount
            4 -> GameData.colorYellowCount
            5 -> GameData.colorRedCount
            else -> 0
        }

        // The cap is 6 in mode 1 and 5 otherwise, and a sum past the cap gives 0, not the cap. In
        // mode 1, count 4 plus addCount 2 gives 6, but plus 3 gives 0. Without roomData, addCount
        // is ignored and the plain count is returned.
        if (roomData != null) {
            result = if (roomData!!.info.gameMode == 1){
                if ((count+addCount) <= 6) (count+addCount) else result
            }else{
                if ((count+addCount) <= 5) (count+addCount) else result
            }
        } else {
            result = count
        }

        return result
    }

    /**
     * 获取该颜色当前已出的张数
     */
    fun getEndCardBuyColor(color: Int): Int {
        // Same color lookup as the two-argument overload, but with no cap and no game-mode check.
        return when (color) {
            1 -> GameData.colorBlankCount
            2 -> GameData.colorBlueCount
            3 -> GameData.colorGreenCount
            4 -> GameData.colorYellowCount
            5 -> GameData.colorRedCount
            else -> 0
        }
    }

    /**
     * 获取流拍对于看法
     */
    fun getCardAttention(
            vararg model: CardModel,
            deduct: Boolean = false,
            deduction: Int = 0
    ): String {
        // With no models the defaults are used; with several, only the last model's values remain
        // after the loop.
        var color = 1
        var auctionType = 1
        var isFake = false
        for (it in model) {
            color = it.color
            auctionType = it.auctionType
            isFake = it.isFake
        }

        val colorCount = when (color) {
            1 -> GameData.colorBlankCount
            2 -> GameData.colorBlueCount
            3 -> GameData.colorGreenCount
            4 -> GameData.colorYellowCount
            5 -> GameData.colorRedCount
            else -> 0
        }

        val gameModel = roomData?.info?.gameMode == 1

        // Cards still needed to fill the color: 6 minus the count in mode 1, otherwise 5. The
        // value can be zero or negative once a color is full.
        var remainCount = if (gameModel) {
            6 - colorCount
        } else {
            5 - colorCount
        }
        if (deduct) {
            remainCount -= deduction
        }

        // getBoardDesCription returns an empty string for counts it does not handle, such as zero
        // or negative values.
        var cardContent = getBoardDesCription(remainCount, color)

        // Example: mode 1 with 5 cards played and a deduction of 2 gives 6 minus 5 minus 2, which
        // is -1, so the special two-card message replaces the description.
        if (remainCount == -1 && deduct) {
            cardContent = "当前颜色可以在打出当前两张牌后在此回合结束，但是这两张牌没有收益"
        }

        if (mRoomViewRender != null) {
            val mDataEnd = GameData.mDataScoreInfo
        }
        return cardContent
    }


    /**
     * 根据当前游戏的实际数据对后续步骤进行描述
     */
    fun getBoardDesCription(
            cardCount: Int,
            color: Int,
            afterPlay: Boolean = false
    ): String {

        // Only the third-highest count, cData, is used below, as the bar a color must beat to
        // reach third place in the non-mode-1 branch.
        val colors = listOf(
            GameData.colorBlankCount,
            GameData.colorBlueCount,
            GameData.colorGreenCount,
            GameData.colorYellowCount,
            GameData.colorRedCount
        ).sortedDescending()

        val aData = colors[0]
        val bData = colors[1]
        val cData = colors[2]

        val gameModel = roomData?.info?.gameMode == 1

        // This branch also runs when roomData is null, since gameModel is then false.
        if (!gameModel) {
            //只剩一张直接拿第一名
            if (cardCount == 1) {
                return if (afterPlay) {
                    "打出后，" + CardsUtil.getCardColor(color) + "累积数量5张，本轮回合将结束，" + CardsUtil.getCardColor(color) + "排名第一"
                } else {
                    "当前颜色只需一张即可直接以第一名价值结画，可根据位置和手牌参考竞价"
                }
            }

            // Needing more cards than third place needs to reach 5 means the color cannot catch
            // up. Example: counts 4, 3, 2, 0, 0 give cData 2, so a cardCount of 4 is more than 3
            // and returns this phrase.
            if (cardCount > 5 - cData) {
                return "且未排名前三，上榜几率较小，建议以第三名左右的价格去竞价"
            }

            // An unknown color code returns an empty string at once, from inside the when.
            val colorCount = when (color) {
                1 -> GameData.colorBlankCount
                2 -> GameData.colorBlueCount
                3 -> GameData.colorGreenCount
                4 -> GameData.colorYellowCount
                5 -> GameData.colorRedCount
                else -> return ""
            }

            // A cardCount equal to this color's own remaining gap gets the outside-top-three
            // phrase; any other value gets the top-three phrase.
            return if (cardCount == 5 - colorCount) {
                "且未排名前三，上榜几率较小，建议以第三名左右的价格去竞价"
            } else {
                "且排名前三，有一定几率上榜，建议以第三名到第二名之间的价格去竞价"
            }
        }

        // In mode 1, counts 2 to 5 are ranked without a board bonus; any count outside 1 to 5
        // returns an empty string.
        when (cardCount) {
            1 -> {
                //只剩一张直接拿第一名
                return "当前颜色只需一张即可直接以第一名价值结画，可根据位置和手牌参考竞价"
            }
            2 -> {
                //名次
                val colorRankNow = getColorRankNow(color)

                if (colorRankNow != null) {
                    LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                    if (colorRankNow.rank <= 3) {
                        return "且排名前三，有一定几率上榜，建议以第三名到第二名之间的价格去竞价"
                    }
                }

                if (getColorRankNow(color) == null) {
                    //永远不会上榜
                    return "且未排名前三，有几率上榜，建议以低于第三名的价格去竞价"
                }
            }
            3 -> {
                //名次
                val colorRankNow = getColorRankNow(color)

                if (colorRankNow != null) {
                    LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                    if (colorRankNow.rank <= 3) {
                        return "且排名前三，有一定几率上榜，建议以第三名到第二名之间的价格去竞价"
                    }
                }

                if (getColorRankNow(color) == null) {
                    //永远不会上榜
                    return "且未排名前三，上榜几率较小，建议以低于第三名的价格去竞价"
                }
            }
            4 -> {
                //名次
                val colorRankNow = getColorRankNow(color)

                if (colorRankNow != null) {
                    LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                    if (colorRankNow.rank <= 3) {
                        return "且排名前三，有几率上榜，建议以第三名到第二名之间的价格去竞价"
                    }
                }

                if (getColorRankNow(color) == null) {
                    //永远不会上榜
                    return "且未排名前三，上榜几率较小，建议以低于第三名的价格去竞价"
                }
            }
            5 -> {
                //名次
                val colorRankNow = getColorRankNow(color)

                if (colorRankNow != null) {
                    LogUtils.l("颜色：" + CardsUtil.getCardColor(color), "名次：" + colorRankNow.rank)
                    if (colorRankNow.rank <= 3) {
                        return "且排名前三，有几率上榜，建议以第三名到第二名之间的价格去竞价"
                    }
                }

                if (getColorRankNow(color) == null) {
                    //永远不会上榜
                    return "且未排名前三，上榜几率较小，建议以低于第三名的价格去竞价"
                }
            }
        }

        return ""
    }


    /**
     * 拍卖描述
     */
    fun getCardActionTypeDescription(type: Int, isFake: Boolean): List<String> {
        // Unknown auction types return two empty strings, so callers can always read both the
        // title and the description.
        var result: List<String> = listOf("", "")
        when (type) {
            1 -> {
                result = listOf(
                        "定价拍卖",
                        "自定价格卖出，有人要就成交，无人要则回购"
                )
            }
            2 -> {
                result = listOf(
                        "一轮拍卖",
                        "顺时针依次叫价，价高者得"
                )
            }
            3 -> {
                result = listOf(
                        "公开拍卖",
                        "自由叫价，价高者得"
                )
            }
            // The true or false suffix appears in the title only when GameData.endGameCount is 6,
            // while the description follows isFake in every case.
            4 -> {
                result = listOf(
                        if (GameData.endGameCount == 6) {
                            "暗标拍卖·${if (isFake) "假" else "真"}"
                        } else {
                            "暗标拍卖"
                        },
                        if (isFake) {
                            "暗自输入价格后统一亮出，价低者得，其他用户将出价财富上缴银行"
                        } else {
                            "暗自输入价格后统一亮出，价高者得"
                        }
                )
            }
            5 -> {
                result = listOf(
                        "联合拍卖",
                        "用户联合自己或他人手中一张同色卡牌（仅限一轮/定价/公开）进行拍卖"
                )
            }
        }

        return result
    }

    /**
     * 根据房间信息获取桌子上所有玩家的id
     */
    fun getPosUserIds(roomDetailModel: RoomDetailModel): MutableList<Long> {
        // Returns a new list on each call, in seat order; a null posInfo gives an empty list, and
        // seats with a null userInfo are skipped.
        val list: MutableList<Long> = mutableListOf()

        roomDetailModel.posInfo?.forEach {
            it.userInfo?.apply {
                list.add(this.user_id)
            }
        }

        return list
    }

    /**
     * Fields are var so getColorRankNow can set rank after sorting; rank 0 means the color is
     * either unranked or ranked with zero cards.
     */
    data class ColorRankModel(
            var color: Int,
            var count: Int,
            var rank: Int = 0
    )
}
