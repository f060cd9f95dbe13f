/*
 * Runs one game room screen. The page param gives the room id and a reconnect flag; the activity
 * binds RoomService and fetches the room detail. The IM group and the voice channel are joined by
 * whichever of the binding or the first detail arrives last. Room commands go through
 * actionUpdate, which drops any sequence at or below mSep and otherwise refetches and redraws the
 * room. Game commands pass gameSeqHelper against mGameSep, write into the shared GameData and then
 * ask mRoomViewRender to draw. The exit flag, set once in finish, makes later callbacks and late
 * responses return without touching the views.
 */
package com.belvetra.sfb.activity.game

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.WindowManager
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.checkIsMe
import com.belvetra.lib.clearKeyMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.service.RoomCallback
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.dialog.DaikuanDialog
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.SettleDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.service.RoomService
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.CountDownHeadUtil
import com.belvetra.sfb.util.CountDownUtil
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.util.gameUtil.GameViewEvent
import com.belvetra.sfb.util.gameUtil.ReadyErrorHandler
import com.belvetra.sfb.util.gameUtil.ReadySuccessHandler
import com.belvetra.sfb.util.gameUtil.RoomViewRender
import com.belvetra.sfb.view.OnePriceView
import com.belvetra.sfb.view.PopGameVote
import com.belvetra.sfb.view.SetPriceDialogView
import com.belvetra.sfb.view.VoteEntity
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DisBandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameRoomPlayCardModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmRoomMutchChangeModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysEndModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysLoanModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysOfferPriceRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysPlayCardsRetModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysSettleModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmSothebysStatusChgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgGameStartModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.SettleNoticeScoresInfo
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserPopModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserWaitModel
import io.agora.rtc.IRtcEngineEventHandler
import kotlin.jvm.internal.Ref
import logging.LogUtils

/**
 * The game room. Entered with pushPage(GameActivity::class.java, "<roomId>") or "<roomId>,isReConn".
 * Room state arrives from RoomService as RoomCallback commands; the table is drawn by
 * RoomViewRender, player input goes out through GameViewEvent. The small classes of this package
 * hold the bodies of the steps.
 */
class GameActivity : BaseActivity(), RoomCallback {

    /**
     * Assigned in initLayout; every renderer and event binding below reads its views through it.
     */
    lateinit var mBinding: ActivityGameBinding
    var mRoomViewRender = RoomViewRender()
    var mGameViewEvent = GameViewEvent()
    /**
     * Null until the first room detail arrives. joinRoomService and actionUpdate wait for it, and
     * several game handlers dereference it with !!.
     */
    var mRoomDetail: RoomDetailModel? = null
    /**
     * Falls back to 0 when the first part of the page param is not an integer.
     */
    var mRoomId = 0
    var gameId = ""
    /** Room sequence (room commands) and game sequence (game commands). */
    var mSep = 0
    /**
     * The last accepted game command sequence. gameSeqHelper compares against it, and
     * renderGameDetail resets it from a fresh snapshot.
     */
    var mGameSep = 0
    /**
     * A main-thread handler shared with the renderer; finish removes all of its pending callbacks
     * and messages.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * True when the param's second part is exactly "isReConn"; it is cleared once the loaded
     * detail shows a running game.
     */
    var mIsReconn = false
    /**
     * Held so that closeAllDialog and the next price broadcast can dismiss the fixed-price bid
     * dialog.
     */
    var onePriceDialog: OnePriceView? = null
    var settleDialog: SettleDialog? = null
    /**
     * checkAudioPerMisson consumes this flag once, and refusePrmisson clears it together with
     * onRequestPermisson.
     */
    var requsetPermissonAction = false
    var onRequestPermisson = false
    /**
     * Created on first use, so the request service is built only when the first call needs it.
     */
    val roomApi by lazy { ScriptRoomApiProvider() }

    /**
     * Built lazily by hostingDialog() and then reused for the life of the activity.
     */
    private var mHostingDialog: HostingDialog? = null
    private var mLoanDialog: DaikuanDialog? = null
    private var setPriceDialog: SetPriceDialogView? = null
    private var mVotePop: PopGameVote? = null
    private var mManMachineLoadingDialog: LoadingDialog? = null
    private var mRoomService: RoomService? = null
    /**
     * Set before the IM and voice requests go out, so a second joinRoomService call never repeats
     * them. onDestroy also checks it to decide whether to call exitRoom.
     */
    private var isImJoined = false
    /**
     * Set once by finish; the game and room handlers return early while it is true.
     */
    private var exit = false

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Takes the service from the binder and registers this activity for RoomCallback
            // commands.
            mRoomService = (service as RoomService.RoomBinder).serviceScript.get()
            mRoomService?.registerReceiver(this@GameActivity)
            // Joins only if the first room detail is already loaded; otherwise loadRoomDetail
            // makes the same call later.
            joinRoomService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // After a disconnect, joinRoomService returns early and finish skips the service exit.
            mRoomService = null
        }
    }

    override fun initLayout(): ViewBinding {
        mBinding = ActivityGameBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initPageBusiness(savedInstanceState: Bundle?) {
        super.initPageBusiness(savedInstanceState)
        // For "42,isReConn" this gives ["42", "isReConn"], so mRoomId is 42 and mIsReconn is true.
        // A null param gives [""], so the id is 0 and the flag is false.
        val params = (param ?: "").split(",")
        mRoomId = params[0].toIntOrNull() ?: 0
        mIsReconn = params.size > 1 && params[1] == "isReConn"
        // Values saved by onSaveInstanceState win over the page param when the activity is
        // recreated.
        savedInstanceState?.let {
            mRoomId = it.getInt("room_id", mRoomId)
            mIsReconn = it.getBoolean("is_reconn", mIsReconn)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Shared game state is reset before the service or any detail can write into it.
        GameData.reSetData("GameActivity initPageBusiness")
        mRoomViewRender.setHandler(mHandler)
        // Binding and the first detail request run in parallel, and joinRoomService waits for
        // both.
        bindService(Intent(this, RoomService::class.java), mConnection, Context.BIND_AUTO_CREATE)
        loadDetail(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the keys that initPageBusiness reads back.
        outState.putInt("room_id", mRoomId)
        outState.putBoolean("is_reconn", mIsReconn)
    }

    override fun onBackPressed() {
        // Back never finishes directly; leaving always goes through the confirmation dialog.
        showExitDialog()
    }

    override fun finish() {
        super.finish()
        // super.finish runs every time, but the teardown below runs only once, even if finish is
        // called again.
        if (exit) return
        exit = true
        GameData.reSetData("GameActivity finish")
        CountDownUtil.stop()
        CountDownHeadUtil.stop()
        // The service reference is dropped after exiting, so onDestroy exits again only if
        // isImJoined is set.
        mRoomService?.exitRoom()
        mRoomService = null
        RoomUtils.clearViewRender()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // Either a live service or an earlier group join leads here. With a null service, the ?.
        // call does nothing.
        if (mRoomService != null || isImJoined) {
            mRoomService?.exitRoom()
        }
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound, and
            // that case is ignored.
            unbindService(mConnection)
        } catch (e: IllegalArgumentException) {
        }
        mRoomViewRender.damuRelease()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and the grant results to the two-argument overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    // ---------------------------------------------------------------- room detail, enter and exit

    /**
     * 拉取房间详情; isFirst also joins the room's IM group and voice once the service is bound.
     */
    fun loadDetail(isFirst: Boolean) {
        // Always asks for seq 0. On error, only the first load runs LoadDetailFinish, and a null
        // success result changes nothing.
        ApiManager.request(lifecycleScope, roomApi.getRoomDetail(mRoomId, 0), error = {
            if (isFirst) LoadDetailFinish(this)()
        }) { result ->
            result?.let { loadRoomDetail(it, isFirst) }
        }
    }

    private fun loadRoomDetail(detail: RoomDetailModel, isFirst: Boolean) {
        RoomUtils.updateRoomData(detail)
        mRoomDetail = detail
        BgmUtils.mRoomDetailModel = detail
        GameData.roomType = detail.info.roomType
        // gameMode 1 sets endGameCount to 6; every other mode sets it to 5.
        GameData.endGameCount = if (detail.info.gameMode == 1) 6 else 5
        // Room commands with a seq at or below this value are dropped by actionUpdate.
        mSep = detail.seq
        // isAudience reads mRoomDetail with !!, so it has to run after the assignment above.
        isAudience()
        // Score info is initialised only while waiting for the start; a running game's scores are
        // left to renderGameDetail.
        if (GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
            GameData.initScoreInfo()
        }
        // The board switch redraws the board on each toggle.
        mGameViewEvent.bindBoardSwitch(this, mBinding) {
            mRoomViewRender.renderBoard(this)
        }
        mRoomViewRender.renderAllView(this, mBinding, detail)
        // manMachineReady is handed to the ready binding as the callback it may invoke.
        mGameViewEvent.bindReadyEvent(this, mBinding, detail, ::manMachineReady)
        mGameViewEvent.bindPlayCardBtnEvent(this, mBinding, detail)
        mGameViewEvent.bindVoiceActionEvent(this, mBinding, detail)
        mBinding.ivVoice.setOnClickDelay(click = JoinAgoraRoomVoicePermissionClick(this))
        micChange()
        // Only the first load joins; reJoinRoom reloads with isFirst set to false.
        if (isFirst) {
            joinRoomService()
        }
        // Any seat without a user counts as empty, and the pop button takes this flag.
        val hasEmptySeat = detail.posInfo.any { it.userInfo == null }
        // A non-zero gameStatus means a game is running. Its state then comes from loadGameDetail,
        // and the reconnect flag is cleared.
        if (detail.info.gameStatus != 0) {
            mIsReconn = false
            loadGameDetail()
        } else {
            mRoomViewRender.renderPopBtn(this, hasEmptySeat, LoadDetailPopOnReJoin(this))
        }
    }

    /**
     * Ready in a 人机场 (room_type 1, ReadyClick's readyCallback): the free seats get robots, then the player is ready.
     */
    private fun manMachineReady() {
        // Robots are filled first, and the ready request is sent only from the fill's success
        // callback. Both steps report failure through ReadyErrorHandler.
        RoomUtils.fillRobot(mRoomId.toLong(), ReadyErrorHandler(mBinding)) {
            ApiManager.request(null, roomApi.ready(mapOf<String, Any>("room_id" to mRoomId)), error = ReadyErrorHandler(mBinding), success = ReadySuccessHandler(mBinding))
        }
    }

    /**
     * Joins the IM group and the voice channel once both the room detail and the service are there.
     */
    private fun joinRoomService() {
        // Both the bound service and the loaded detail are required; whichever arrives second
        // makes the join happen.
        val service = mRoomService ?: return
        val detail = mRoomDetail ?: return
        if (isImJoined) return
        // Marked before the requests, so even a failed token request is not retried here.
        isImJoined = true
        service.registerReceiver(this)
        service.joinImGroup(detail.info.groupId)
        // The token request names this room with role 2.
        val map = mutableMapOf<String, Any>("room_id" to mRoomId, "role" to 2)
        ApiManager.request(lifecycleScope, service.roomApi.getAgoraToken(map)) {
            // Reads mRoomService when the token arrives, so nothing joins if finish has cleared it
            // in the meantime.
            it?.let { token -> mRoomService?.joinAgoraRoom(token.token, mRoomId) }
        }
    }

    private fun isAudience() {
        // indexOfFirst returns -1 when the player has no seat, and coerceAtLeast turns that into
        // 0.
        mRoomViewRender.myPosition = mRoomDetail!!.posInfo.indexOfFirst { it.userInfo?.user_id?.let(::checkIsMe) == true }.coerceAtLeast(0)
        // Audience means listed in obUsers and seated nowhere. A null obUsers list counts as not
        // audience.
        GameData.isAudience = mRoomDetail!!.obUsers?.any { checkIsMe(it.user_id) } == true &&
                mRoomDetail!!.posInfo.none { it.userInfo != null && checkIsMe(it.userInfo!!.user_id) }
        // An audience member follows the first seated player in posInfo order. With no seated
        // player, or for a seated player, the value is 0.
        GameData.lookUserId = if (GameData.isAudience) {
            mRoomDetail?.posInfo?.firstOrNull { it.userInfo != null }?.userInfo?.user_id ?: 0L
        } else {
            0L
        }
        if (GameData.isAudience) {
            BgmUtils.openAudienceModel()
        } else {
            BgmUtils.closeAudienceModel()
        }
    }

    private fun micChange() {
        // roomType 6 always shows the banned icon, whatever the mic state; otherwise the icon
        // follows MicUtil.isMicOpen.
        mBinding.ivVoice.setImageResource(
            if (mRoomDetail?.info?.roomType == 6) R.mipmap.ic_ban_wheat
            else if (MicUtil.isMicOpen) R.mipmap.ic_game_voice_open
            else R.mipmap.ic_game_voice_close
        )
    }

    /**
     * 请求游戏详情: rebuilds the table of a running game (reconnect, config change, owner quit).
     */
    fun loadGameDetail() {
        // The result goes to LoadNewGameDetailCallback together with renderGameDetail.
        ApiManager.request(lifecycleScope, roomApi.getGameDetail(mRoomId)) {
            LoadNewGameDetailCallback(::renderGameDetail)(it)
        }
    }

    private fun renderGameDetail(result: GameDetailModel) {
        // The game id is kept and stored under "gameinfo" only when the snapshot carries one.
        result.globalData?.gameId?.let {
            gameId = it
            it.saveToKeyMap("gameinfo")
        }
        // The snapshot's seq becomes the game baseline, so commands already contained in it are
        // dropped.
        mGameSep = result.seq
        mRoomViewRender.clearUserXinyong()
        GameData.update(this, result) { gameStep ->
            result.roundsSettleData?.forEachIndexed { index, round ->
                round.brandWorths.forEach {
                    // Colours are 1-based: round index 0 with colour 2 and worth 30 sets
                    // mDataScoreInfo[0][1] to 30.
                    GameData.mDataScoreInfo[index][it.color - 1] = it.worth
                }
            }
            // The card zone is emptied before the hand is drawn again, so no card view is added
            // twice.
            mBinding.rlMyCardsZone.removeAllViews()
            mRoomViewRender.renderMyCards(this, GameData.myHandCard, true, UserCardBinder(this))
            mRoomViewRender.renderPlayersCardsNum()
            mRoomViewRender.renderPlayersWinCards(this)
            mRoomViewRender.renderTopView(this)
            mRoomViewRender.renderScore(this, null)
            mRoomViewRender.renderBoard(this)
            mRoomViewRender.renderBtn()
            mRoomViewRender.renderCenterView()
            // hosted players (status 1); the player's own hosting shows its dialog to take control back
            mRoomViewRender.renderGameUserStatue(this, 1, result.globalData!!.users.filter { it.status == 1 }.map { it.userId }, HostingDialogShower(this))
            // A pending put-card or join turn is replayed through onUserPlayerCard, and during
            // bidding the table card is redrawn. Other steps need nothing more.
            when (gameStep) {
                GameStep.GAME_WAIT_PUT_CARD, GameStep.GAME_WAIT_PUT_JOIN -> {
                    GameData.mDataWaitPutCardInfo?.let { onUserPlayerCard(it) }
                }
                GameStep.GAME_WAIT_PUT_PRICE -> {
                    GameData.mDataPutCardInfo?.let { mRoomViewRender.renderTablePutCard(this, false) }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 上座: back to a seat from the audience, then the table is reset to waiting.
     */
    fun reJoinRoom() {
        val params = mutableMapOf<String, Any>("room_id" to mRoomId)
        // Everything below runs only in the success callback of the seat request.
        ApiManager.request(null, roomApi.popOnPos(params)) {
            GameData.reSetData("GameActivity reJoinRoom")
            CountDownUtil.stop()
            GameData.mDataGameStep = GameStep.GAME_WAIT_START
            mGameViewEvent.hiddenValuePop()
            mRoomViewRender.renderClearTableInfo(0)
            mRoomDetail?.info?.gameStatus = 0
            GameData.currentround = 1
            // Reloading with isFirst set to false redraws the room without joining IM and voice
            // again.
            loadDetail(false)
        }
    }

    /**
     * 退出房间, then call.
     */
    fun exitRoom(call: () -> Unit) {
        val body = hashMapOf<String, Any>("room_id" to mRoomId)
        // call runs on success and on error alike, so leaving never depends on the server's
        // answer.
        ApiManager.request(null, roomApi.exitScriptRoom(body), error = { call() }) {
            call()
        }
    }

    private fun showExitDialog() {
        TipsDialog(
            this,
            "提示",
            "是否退出房间？",
            ShowExitDialogCancel,
            null,
            null,
            ShowExitDialogEmpty
        ) {
            // Confirming sends the exit request and passes ShowExitDialogConfirmFinish as the step
            // after it.
            exitRoom(ShowExitDialogConfirmFinish(this))
        }.showDialog()
    }

    fun hostingDialog(): HostingDialog? {
        // One dialog per activity; later calls return the same instance.
        if (mHostingDialog == null) {
            mHostingDialog = HostingDialog(this, mRoomId)
        }
        return mHostingDialog
    }

    fun closeAllDialog() {
        // Each bid, loan and settle dialog is dismissed only if it is showing, and dialogs never
        // created are skipped.
        if (setPriceDialog?.isShow == true) {
            setPriceDialog?.removeSelf()
        }
        if (onePriceDialog?.isShowing == true) {
            onePriceDialog?.dismiss()
        }
        if (mGameViewEvent.onePriceSetDialog?.isShow == true) {
            mGameViewEvent.onePriceSetDialog?.removeSelf()
        }
        if (mLoanDialog?.isShowing == true) {
            mLoanDialog?.dismiss()
        }
        if (settleDialog?.isShowing == true) {
            settleDialog?.dismiss()
        }
    }

    fun showManMachineLoadingDialog() {
        // Created once and reused on each show.
        if (mManMachineLoadingDialog == null) {
            mManMachineLoadingDialog = LoadingDialog(this, "加载中")
        }
        mManMachineLoadingDialog?.show()
    }

    fun showStarResult(statue: Int) {
        ActivityDialogUtils.createActivity(StarResultPopup(statue))
    }

    fun showValueChange(recordScores: Int) {
        ActivityDialogUtils.createActivity(ValueChangePopup(recordScores))
    }

    /**
     * After a game end watched to its close: the player who has no gold left for the room leaves.
     */
    fun checkSettleStatus(endModel: GmSothebysEndModel) {
        // A player with no settle entry, such as a spectator, stops here.
        val userSettle = endModel.settleData.find { checkIsMe(it.userId) } ?: return
        // Any non-zero goldCoinUnMatch shows the shortage toast; nothing else happens in this
        // method.
        if (userSettle.goldCoinUnMatch != 0) {
            ToastUtils.show("苏富币不足")
        }
    }

    fun checkAudioPerMisson() {
        // A pending permission action is consumed once: the mic call receives the current mic
        // state, and then the icon is redrawn.
        if (requsetPermissonAction) {
            requsetPermissonAction = false
            MicUtil.closeMic(MicUtil.isMicOpen)
            micChange()
        }
        // The request flag is cleared whether or not an action was pending.
        onRequestPermisson = false
    }

    fun refusePrmisson() {
        onRequestPermisson = false
        requsetPermissonAction = false
        ToastUtils.show("未获得麦克风权限")
    }

    fun uploadPoint(isClick: Boolean, eventName: String) {
        val pointModel = PointOperationEvent()
        pointModel.pageName = "游戏房间"
        pointModel.eventName = eventName
        // Clicks report "点击"; anything else reports "START".
        pointModel.eventType = if (isClick) "点击" else "START"
        PointParseUtils.uploadOperation(pointModel)
    }

    private fun gameSeqHelper(seq: Int, step: String): Boolean {
        LogUtils.log("SEQ", "$step:新$seq，旧$mGameSep")
        // seq 0 is always accepted and resets the baseline. With mGameSep at 10, seq 10 is dropped
        // and 11 is accepted and stored. A later 0 sets the baseline back to 0, so seq 5 then
        // passes.
        if (seq != 0 && seq <= mGameSep) return false
        mGameSep = seq
        return true
    }

    /**
     * A room command older than the shown room is dropped; otherwise the room detail is fetched
     * again, drawn, and call runs.
     */
    private fun actionUpdate(seq: Int, call: () -> Unit) {
        // Nothing is fetched after finish or before the first detail has loaded.
        if (exit || mRoomDetail == null) return
        // Same rule as gameSeqHelper, but mSep is not changed here; it is taken from the response
        // below.
        if (seq != 0 && seq <= mSep) return
        // The command's seq is sent with the detail request.
        ApiManager.request(lifecycleScope, roomApi.getRoomDetail(mRoomId, seq)) { result ->
            result ?: return@request
            // Checked again because the response can arrive after finish.
            if (exit) return@request
            RoomUtils.updateRoomData(result)
            mRoomDetail = result
            BgmUtils.mRoomDetailModel = result
            // The room baseline follows the response, which may be newer than the command that
            // triggered it.
            mSep = result.seq
            isAudience()
            mRoomViewRender.mRoomData = result
            mRoomViewRender.popChatGroupView.updateRoom(result)
            mGameViewEvent.bindReadyEvent(this, mBinding, result, ::manMachineReady)
            mGameViewEvent.bindPlayCardBtnEvent(this, mBinding, result)
            mRoomViewRender.renderUsersInfo(this)
            mRoomViewRender.renderBtn()
            mRoomViewRender.renderAudience(this, true)
            mRoomViewRender.renderGameAudienceNow(this)
            // The pop button's rejoin path uses ActionUpdatePopOnReJoin, which calls reJoinRoom.
            mRoomViewRender.renderPopBtn(this, result.posInfo.any { it.userInfo == null }, ActionUpdatePopOnReJoin(this))
            mRoomViewRender.renderMatchBtn(false)
            // call runs last, after all the room views are redrawn.
            call()
        }
    }

    // ---------------------------------------------------------------- RoomCallback: room commands

    override fun onUsersTalk(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int) {
        speakers.forEach {
            // The voice engine reports the local speaker as uid 0, which is mapped to the user's
            // own id, or 0 when no user is loaded.
            val userId = if (it.uid == 0) UserUtil.mUserInfo?.user_id ?: 0L else it.uid.toLong()
            mRoomViewRender.renderSoundPag(this, userId, it.volume)
        }
    }

    override fun onUserJoinRoom(it: ScriptRoomUserJoinModel?) {
        it ?: return
        // Join, leave, ready, seat and kick commands pass a no-op, because only the refresh
        // matters for them.
        actionUpdate(it.seq, UserJoinRoomNoop)
    }

    override fun onUserLeaveRoom(it: ScriptRoomUserLeaveModel?) {
        it ?: return
        if (checkIsMe(it.userId)) return   // the player's own leave: this room is being left (and may be gone)
        actionUpdate(it.seq, UserLeaveRoomNoop)
    }

    override fun onRoomUserJoinWait(it: UserWaitModel) {
        // UserWaitModel and UserPopModel carry the sequence as Seq.
        actionUpdate(it.Seq, UserJoinWaitNoop)
    }

    override fun onUserReady(it: ScriptRoomMsgReadyModel?) {
        it ?: return
        actionUpdate(it.seq, UserReadyNoop)
    }

    override fun onUserCancelReady(it: ScriptRoomMsgCancelReadyBean?) {
        it ?: return
        actionUpdate(it.seq, UserCancelReadyNoop)
    }

    override fun onUserDownPos(it: UserPopModel) {
        actionUpdate(it.Seq, UserDownPosNoop)
    }

    override fun onUserPopPos(it: UserPopModel) {
        actionUpdate(it.Seq, UserPopPosNoop)
    }

    override fun onRoomConfigChange(it: BaseScriptRoomMsgModel?) {
        it ?: return
        // A config change also hands the model to RoomConfigChangeReload, which runs after the
        // refresh.
        actionUpdate(it.seq, RoomConfigChangeReload(this, it))
    }

    override fun onOwnerQuit(it: BaseScriptRoomMsgModel?) {
        it ?: return
        // OwnerQuitReload runs only after the refreshed room is drawn.
        actionUpdate(it.seq, OwnerQuitReload(this))
    }

    override fun onKickOutUser(model: ScriptRoomMsgKickOutModel?) {
        model ?: return
        // Being kicked leads straight to ShowExitFinish, without refreshing the room.
        if (checkIsMe(model.userId)) {
            ShowExitFinish(this)()
            return
        }
        actionUpdate(model.seq, KickOutUserNoop)
    }

    override fun onMeJoinChannel() {
        // Redraws the mic icon once the user's own voice channel join is reported.
        micChange()
    }

    override fun onMeLeaveGroup() {
    }

    override fun onStartGame(it: ScriptRoomMsgGameStartModel?) {
    }

    override fun onMeLeave() {
    }

    override fun onGroupMsg(model: V2TIMMessage) {
        // Each group message updates the chat panel and also shows its pop.
        mRoomViewRender.popChatGroupView.updateMsg(model)
        mRoomViewRender.renderChatPop(this, model, null, null)
    }

    override fun roomMutchSuccess(model: GmRoomMutchChangeModel) {
        // Matching is marked as over before the success view is drawn, and the exit step receives
        // the match model.
        GameData.matchingNow = false
        mRoomViewRender.renderMatchSuccess(this, MatchSuccessExitRoom(this, model))
    }

    override fun disBand(model: DisBandModel) {
        // Spectators get no vote pop.
        if (GameData.isAudience) return
        // A pop from an earlier vote is dismissed and replaced.
        mVotePop?.dismiss()
        // Agreeing sends 1 with the agree toast; refusing sends 2 with the refuse toast.
        mVotePop = PopGameVote(this, checkIsMe(model.userId)) { agree ->
            RoomUtils.disbandAgree(mRoomId.toLong(), if (agree) 1 else 2, if (agree) DisBandAgreedToast else DisBandRefusedToast)
        }
        mVotePop?.showPopupWindow()
        // The initiator's own vote is entered at once.
        disBandVote(model)
    }

    override fun disBandVote(model: DisBandModel) {
        // Votes that arrive without an open pop, or before the room detail loads, are ignored.
        val pop = mVotePop ?: return
        val list = pop.list
        val seat = mRoomViewRender.getUserSeatNumberById(model.userId, mRoomDetail ?: return)
        // Any earlier vote by the same user is removed, so each user has one entry.
        list.removeAll { it.userId == model.userId }
        // A ret of 0 is recorded as 1; any other ret is kept as it is.
        list.add(VoteEntity(if (model.ret == 0) 1 else model.ret, seat, model.userId))
        pop.updateVote(list)
    }

    override fun disBandRet(model: DisBandModel) {
        mVotePop?.dismiss()
        mVotePop = null
        // Only ret 1 leaves the room, after which DisBandRetFinish runs; other results only close
        // the pop.
        if (model.ret == 1) {
            exitRoom(DisBandRetFinish(this))
        }
    }

    // ---------------------------------------------------------------- RoomCallback: game commands

    override fun onGameStart(model: GameStartModel?) {
        if (exit) return
        // A stale or repeated start is dropped.
        if (!gameSeqHelper(model!!.seq, "游戏开始")) return
        gameId = model.gameId
        model.gameId.saveToKeyMap("gameinfo")
        // Marks the room as running on the held detail.
        mRoomDetail!!.info.gameStatus = 1
        GameData.currentround = 1
        GameData.mDataUserHandCard = model.users.toMutableList()
        // For spectators only the watched player's hand is sorted; otherwise only the user's own
        // hand is sorted.
        if (GameData.isAudience()) {
            GameData.mDataUserHandCard.find { GameData.lookUserId == it.userId }?.handBrands?.sort()
        } else {
            GameData.mDataUserHandCard.find { checkIsMe(it.userId) }?.handBrands?.sort()
        }
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_CARD
        GameData.initScoreInfo()
        mRoomViewRender.renderHiddenReady()
        mRoomViewRender.renderUsersInfo(this)
        mRoomViewRender.renderCardView()
        mRoomViewRender.renderBtn()
        mRoomViewRender.clearUserXinyong()
        mRoomViewRender.renderCenterView()
        mRoomViewRender.renderBoard(this)
        mRoomViewRender.renderScore(this, null)
        mRoomViewRender.renderMyMoney(0, true)
        // The cards are drawn in the callback after the step animation, not right away.
        mRoomViewRender.renderGameStepPag(this) {
            mBinding.rlMyCardsZone.removeAllViews()
            mRoomViewRender.renderMyCards(this, GameData.myHandCard, false, GameStartCardsRendered(this))
            mRoomViewRender.renderPlayersCardsNum()
            OnGameStartNoop()
        }
    }

    override fun onUserPlayerCard(model: GameRoomPlayCardModel?) {
        if (exit) return
        model ?: return
        // a join turn is a put-card turn with isJoin: the table shows pass and raises cards of the union's colour
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_CARD
        // Kept so that renderGameDetail can replay this turn after a reload.
        GameData.mDataWaitPutCardInfo = model
        mRoomViewRender.renderStepRemind(this, model.userId,
            mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!), 0, model.isJoin, true)
        mRoomViewRender.renderHeadCountDown(this, true, mutableListOf(model.userId), model.duration)
        mRoomViewRender.renderGameStep(this, false)
        // Every open dialog is closed whenever a new turn starts.
        closeAllDialog()
    }

    override fun onGmSothebysPlayCardsRet(model: GmSothebysPlayCardsRetModel?) {
        if (exit) return
        model ?: return
        // The price, pass, got-brand and settle handlers read this until got-brand or out-brand
        // clears it.
        GameData.mDataPutCardInfo = model
        if (checkIsMe(model.userId)) {
            // The user's own selection is cleared once the server accepts the play.
            mGameViewEvent.chooseIds.clear()
        }
        mRoomViewRender.removeCardView(this, model.userId, model.brands.toMutableList())
        mRoomViewRender.renderPlayersCardsNum()
        mRoomViewRender.renderTablePutCard(this, false)
        mRoomViewRender.renderPutCardAnimation(model)
        mRoomViewRender.renderCurrentWinsCardsPartCount(this, model, 0, true)
        mRoomViewRender.renderHeadCountDown(this, false, mutableListOf(model.userId), 0, true)
        mGameViewEvent.bindUserCardEvent(this, mBinding)
        mGameViewEvent.hiddenValuePop()
        // 联合拍卖: the other players may join one card of the same colour
        if (model.brands.size == 1 && CardsUtil.getCardInfoById(this, model.brands[0]).auctionType == CardsUtil.CardType.JOIN_PRICE.type) {
            // lastJoinId marks an open joint auction; got-brand, out-brand, settle and end reset
            // it to empty.
            GameData.lastJoinId = model.brands[0]
            mRoomViewRender.renderTopView(this)
            // Spectators see the top view but no darkened hand.
            if (GameData.isAudience()) return
            CardsUtil.renderDarkCard(this, mBinding.rlMyCardsZone.children.toList() as List<android.widget.ImageView>, -1,
                CardsUtil.getCardInfoById(this, model.brands[0]))
        }
    }

    /**
     * 出价广播: shootType 1 一口价, 2 轮流叫价, 3 公开竞标, 4 暗拍.
     */
    override fun onGmSothebysOfferPrice(model: GmSothebysOfferPriceModel?) {
        if (exit) return
        if (!gameSeqHelper(model!!.seq, "出价")) return
        // Any fixed-price setting dialog or bid dialog left from the previous bid is closed first.
        if (mGameViewEvent.onePriceSetDialog?.isShow == true) {
            mGameViewEvent.onePriceSetDialog?.removeSelf()
        }
        if (onePriceDialog?.isShowing == true) {
            onePriceDialog?.dismiss()
        }
        GameData.mDataGameStep = GameStep.GAME_WAIT_PUT_PRICE
        mRoomViewRender.renderGameStep(this, false)
        // Without a played card, nothing beyond the step is drawn.
        val putCard = GameData.mDataPutCardInfo ?: return
        // 0 when the user's own hand entry is missing.
        val myFunds = GameData.mDataUserHandCard.find { checkIsMe(it.userId) }?.funds ?: 0
        when (model.shootType) {
            CardsUtil.CardType.ONE_PRICE.type -> {
                mRoomViewRender.renderPutPricePop(this, true, putCard.userId, model.curPrice, false, false, true, putCard.userId, false)
                mRoomViewRender.renderStepRemind(this, model.userId, mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!), 0, false, true)
                mRoomViewRender.renderHeadCountDown(this, true, mutableListOf(model.userId), model.duration)
                // Only the named bidder gets the bid dialog, and only when not failed and not
                // watching.
                if (GameData.isGameFail() || GameData.isAudience() || !checkIsMe(model.userId)) return
                onePriceDialog = OnePriceView(this, mBinding.rootDialog, model.curPrice, OnePriceBidOrPass(model, this))
                onePriceDialog!!.showDialog()
            }
            CardsUtil.CardType.LOOP_PRICE.type -> {
                mRoomViewRender.renderStepRemind(this, model.userId, mGameViewEvent.getUserSeatById(model.userId, mRoomDetail!!), 0, false, true)
                mRoomViewRender.renderHeadCountDown(this, true, mutableListOf(model.userId), model.duration)
                // On reconnect the last recorded bid is redrawn, with its index chosen by
                // getDarkGetterPriceFirst.
                if (model.isReconnected && model.shootUserPrice.isNotEmpty()) {
                    val last = model.shootUserPrice[mRoomViewRender.getDarkGetterPriceFirst(model.shootUserPrice)]
                    mRoomViewRender.renderPutPricePop(this, true, last.userId, last.price, false, false, false, last.userId, false)
                }
                if (GameData.isGameFail() || GameData.isAudience() || !checkIsMe(model.userId)) return
                // A price dialog that is already open is not opened a second time.
                if (setPriceDialog?.isShow == true) return
                showSetPriceDialog(putCard.brands, model.curPrice, false)
            }
            CardsUtil.CardType.OPEN_PRICE.type -> {
                mRoomViewRender.renderStepRemind(this, 0L, 0, 0, false, false)
                // The countdown covers seated users with status 0 or 1 who have not given up.
                val countDownIds = mRoomDetail!!.posInfo.mapNotNull { pos ->
                    val user = pos.userInfo ?: return@mapNotNull null
                    if (model.shootUserPrice.find { it.userId == user.user_id }?.isGiveUp == true) return@mapNotNull null
                    if (user.status != 0 && user.status != 1) return@mapNotNull null
                    user.user_id
                }.toMutableList()
                mRoomViewRender.renderHeadCountDown(this, true, countDownIds, model.duration)
                if (model.isReconnected && model.shootUserPrice.isNotEmpty()) {
                    val last = model.shootUserPrice[mRoomViewRender.getDarkGetterPriceFirst(model.shootUserPrice)]
                    // A last entry that gave up is not drawn.
                    if (!last.isGiveUp) {
                        mRoomViewRender.renderPutPricePop(this, true, last.userId, last.price, false, false, false, last.userId, false)
                    }
                }
                if (GameData.isGameFail() || GameData.isAudience()) return
                val mine = model.shootUserPrice.find { checkIsMe(it.userId) }
                // A player who gave up gets no dialog.
                if (mine?.isGiveUp == true) return
                // 已是最高出价者时不再弹出出价
                if (mine != null && mine.price == model.curPrice && model.curPrice != 0) return
                if (setPriceDialog?.isShow == true) return
                // The starting price is capped by the user's own funds: curPrice 500 with funds
                // 300 opens at 300.
                showSetPriceDialog(putCard.brands, if (myFunds >= model.curPrice) model.curPrice else myFunds, true)
            }
            CardsUtil.CardType.DARK_PRICE.type -> {
                // 假牌(暗拍)时出牌人不参与出价
                val isFakeCard = putCard.brands.map { CardsUtil.getCardInfoById(this, it) }
                    .firstOrNull { it.auctionType != CardsUtil.CardType.JOIN_PRICE.type }?.isFake ?: false
                // When the card is fake, the player who put it gets no countdown; every other
                // player needs status 0 or 1.
                val countDownIds = mRoomDetail!!.posInfo.mapNotNull { pos ->
                    val user = pos.userInfo ?: return@mapNotNull null
                    if (putCard.userId == user.user_id && isFakeCard) return@mapNotNull null
                    if (user.status != 0 && user.status != 1) return@mapNotNull null
                    user.user_id
                }.toMutableList()
                mRoomViewRender.renderHeadCountDown(this, true, countDownIds, model.duration)
                mRoomViewRender.renderStepRemind(this, 0L, 0, 0, false, false)
                if (GameData.isGameFail() || GameData.isAudience()) return
                if (checkIsMe(putCard.userId) && isFakeCard) return
                if (setPriceDialog?.isShow == true) return
                val mine = model.shootUserPrice.find { checkIsMe(it.userId) }
                // No entry, or a price of -1, opens the dialog; an existing bid is only shown as
                // the user's own remind.
                if (mine == null || mine.price == -1) {
                    // After bidding, the remind shows -2 for giving up, or -1 together with the
                    // price.
                    showSetPriceDialog(putCard.brands, model.curPrice, false) { price, isGiveUp ->
                        mRoomViewRender.renderStepRemind(this, 0L, if (isGiveUp) -2 else -1, price, false, true)
                    }
                } else {
                    mRoomViewRender.renderStepRemind(this, UserUtil.mUserInfo?.user_id ?: 0L, 0, mine.price, false, model.isReconnected)
                }
            }
        }
    }

    private fun showSetPriceDialog(cards: List<String>, price: Int, isOpen: Boolean, darkCall: ((Int, Boolean) -> Unit)? = null) {
        // Each call builds a new dialog and replaces the held reference; gameMode 0 is used when
        // no detail is loaded.
        setPriceDialog = SetPriceDialogView(this, mBinding.rootDialog, mRoomId.toLong(), isOpen, cards, false,
            price, lifecycleScope, mRoomDetail?.info?.gameMode ?: 0, darkCall)
        setPriceDialog?.showDialog()
    }

    override fun onGmSothebysOfferPriceRet(model: GmSothebysOfferPriceRetModel?) {
        if (exit) return
        model ?: return
        val userId = model.userId.toLong()
        mRoomViewRender.renderHeadCountDown(this, false, mutableListOf(userId), 0)
        if (checkIsMe(userId)) {
            // The user's own accepted bid closes their own bid dialog.
            OwnOfferPriceDialogDismiss(this)(null)
        }
        GameData.mDataPutCardInfo?.brands?.forEach {
            val cardInfo = CardsUtil.getCardInfoById(this, it)
            // Joint cards are skipped; each other card in the play gets the bid pop with its
            // auction type and fake flag.
            if (cardInfo.auctionType != CardsUtil.CardType.JOIN_PRICE.type) {
                mRoomViewRender.renderPutPricePop(this, true, userId, model.price,
                    cardInfo.auctionType == CardsUtil.CardType.DARK_PRICE.type, cardInfo.isFake,
                    cardInfo.auctionType == CardsUtil.CardType.ONE_PRICE.type, userId, true)
            }
        }
        // 另人加价后: the open bid dialog takes the new price (also for a lone joint card)
        if (setPriceDialog?.isShow == true && !checkIsMe(userId)) {
            // Both the stored price and the shown price take the new value.
            setPriceDialog?.updatePriceNotUi(model.price)
            setPriceDialog?.updatePrice(model.price)
        }
    }

    override fun onCmdGmSothebysPass(model: CmdGmSothebysPassModel?) {
        if (exit) return
        if (!gameSeqHelper(model!!.seq, "过")) return
        val userId = model.userId.toLong()
        // A non-empty lastJoinId means a joint auction is open, and the user's own pass relights
        // the hand.
        if (checkIsMe(userId) && GameData.lastJoinId != "") {
            CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList() as List<android.widget.ImageView>)
        }
        mRoomViewRender.renderHeadCountDown(this, false, mutableListOf(userId), 0)
        // Price 0 draws the pass on the player's pop.
        mRoomViewRender.renderPutPricePop(this, true, userId, 0, false, false, false, userId, false)
    }

    /**
     * 得牌: the auction is over, funds move and the brands go to the winner.
     */
    override fun onCmdGmSothebysGotBrand(model: CmdGmSothebysGotBrandModel?) {
        if (exit) return
        if (!gameSeqHelper(model!!.seq, "得牌")) return
        // All dialogs close and the hand is relit before the win is shown.
        closeAllDialog()
        CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList() as List<android.widget.ImageView>)
        mRoomViewRender.clearUserPutCardFlag(this, -1)
        mRoomViewRender.renderFiveCountDown(this, false, 0)
        GameData.lastJoinId = ""
        GameData.mDataPutCardInfo?.brands?.forEach {
            val card = CardsUtil.getCardInfoById(this, it)
            if (card.auctionType == CardsUtil.CardType.DARK_PRICE.type) {
                // For dark auctions every offer is revealed, and a give-up is shown as -1.
                model.userOfferPrices.forEach { shoot ->
                    mRoomViewRender.renderPutPricePop(this, true, shoot.userId, if (shoot.isGiveUp) -1 else shoot.price, true, card.isFake, false, shoot.userId, false)
                }
            }
        }
        // Cleared before funds move, so later handlers see no played card.
        GameData.mDataPutCardInfo = null
        mRoomViewRender.renderHeadCountDown(this, false, RoomUtils.getPosUserIds(mRoomDetail!!), 0)
        // Funds change by the delta: 1000 with incrFunds -300 becomes 700.
        model.chgFunds.forEach { chg ->
            GameData.mDataUserHandCard.firstOrNull { it.userId == chg.userId }?.let { it.funds += chg.incrFunds }
        }
        // Players with status 2 or 3 do not keep won brands; their brands are drawn as put out
        // instead.
        if (model.userStatus != 2 && model.userStatus != 3) {
            GameData.mDataUserHandCard.firstOrNull { it.userId == model.userId }?.let {
                // A null list is created before the brands are added.
                if (it.handWinsBrands == null) it.handWinsBrands = arrayListOf()
                it.handWinsBrands.addAll(model.brands)
            }
        }
        mRoomViewRender.renderMoneyAnimation(model.chgFunds, model.userId, false)
        if (model.userStatus == 2 || model.userStatus == 3) {
            mRoomViewRender.renderCurrentWinsCardsPartCount(this, null, model.brands.size, false)
            mRoomViewRender.renderOnePriceOutCard(this, model.brands)
        } else {
            mRoomViewRender.renderGotCard(this, model.brands, model.userId) {
                mRoomViewRender.renderPlayersCardsNum()
                mRoomViewRender.renderPlayersWinCards(this)
                mRoomViewRender.renderCurrentWinsCardsPartCount(this, null, 0, false)
                OnCmdGmSothebysGotBrandNoop()
            }
        }
        mRoomViewRender.renderTopView(this)
    }

    /**
     * 补牌: the next round's brands are dealt.
     */
    override fun onCmdGmSothebysOutsBrand(model: CmdGmSothebysOutsBrandModel?) {
        if (exit) return
        // Timers stop before the sequence check, so even a stale command stops them.
        CountDownUtil.stop()
        CountDownHeadUtil.stop()
        if (!gameSeqHelper(model!!.seq, "补牌")) return
        GameData.lastJoinId = ""
        GameData.mDataPutCardInfo = null
        mRoomViewRender.renderTopView(this)
        CmdGmSothebysOutsBrandAction(model, this)()
        mRoomViewRender.renderPlayersCardsNum()
    }

    /**
     * 结算: the round's brand worths, the score board, then the settle dialog.
     */
    override fun onGmSothebysSettle(model: GmSothebysSettleModel?, isAddMoney: Boolean) {
        if (exit) return
        if (!gameSeqHelper(model!!.seq, "结算")) return
        mGameViewEvent.hiddenValuePop()
        closeAllDialog()
        GameData.mDataGameStep = GameStep.GAME_SETTLE
        GameData.lastJoinId = ""
        mRoomViewRender.clearUserPutCardFlag(this, -1)
        mRoomViewRender.renderClearTableInfo(model.duration)
        mRoomViewRender.renderStepRemind(this, 0L, 0, 0, false, false)
        // Players with status 2 or 3 are drawn as failed.
        mRoomViewRender.renderGameFail(this, model.scores.filter { it.userStatus == 2 || it.userStatus == 3 }.map { it.userId })
        setRoundWorths(model.curWorths.map { it.color to it.worth })
        setSettleFunds(model.scores)
        // The holder gives SettleDialog and the delayed show the same action instance.
        val actoinBoard = Ref.ObjectRef<(Boolean, Int) -> Unit>()
        actoinBoard.element = { confirmed, _ ->
            SettleConfirmRequest(confirmed, this)()
        }
        // The dialog is built now but shown only after the board animation and the cheer step.
        settleDialog = SettleDialog(this, model, SettleDialogBoardActionForward(actoinBoard))
        CardsUtil.renderLightCard(mBinding.rlMyCardsZone.children.toList() as List<android.widget.ImageView>)
        mRoomViewRender.renderScore(this, model)
        mRoomViewRender.renderBoard(this)
        mRoomViewRender.renderScoreBuling(this)
        mGameViewEvent.boardAnimation(this, true, 500, mBinding) {
            SettleMostMoneyUserCheer(this, model, SettleDialogDelayedShow(this, model, actoinBoard))()
        }
        // The round advances after setRoundWorths has filled the finished round's row: round 2
        // fills row 1 and then becomes 3.
        ++GameData.currentround
    }

    /** The scores carry each player's funds after the settle (userMoney): the hands and the seats take them. */
    private fun setSettleFunds(scores: List<SettleNoticeScoresInfo>) {
        // Funds are replaced by userMoney, not added to.
        scores.forEach { score -> GameData.mDataUserHandCard.firstOrNull { it.userId == score.userId }?.funds = score.userMoney }
        mRoomViewRender.renderPlayersCardsNum()
    }

    private fun setRoundWorths(worths: List<Pair<Int, Int>>) {
        // Picks the current round's row. A missing or non-mutable row leaves all worths unchanged.
        val row = GameData.mDataRoundInfo.getOrNull(GameData.currentround - 1) as? MutableList<Int> ?: return
        for (index in row.indices) {
            // Colours are 1-based and absent ones become 0: worths (1,30) and (3,10) on a
            // four-column row give [30, 0, 10, 0].
            row[index] = worths.firstOrNull { it.first == index + 1 }?.second ?: 0
        }
    }

    /**
     * 贷款
     */
    override fun onGmSothebysLoan(model: GmSothebysLoanModel?) {
        if (exit) return
        if (!gameSeqHelper(model!!.seq, "贷款")) return
        mGameViewEvent.hiddenValuePop()
        GameData.mDataGameStep = GameStep.GAME_WAIT_LOAN
        mRoomViewRender.renderStepRemind(this, 0L, 0, 0, false, false)
        // The table countdown restarts with the loan duration.
        mRoomViewRender.renderClearTableInfo(model.duration)
        // A settle dialog that is still open is closed when the loan phase starts.
        if (settleDialog?.isShowing == true) {
            settleDialog?.dismiss()
        }
        // Failed players get no loan dialog.
        if (GameData.isGameFail()) return
        // The callback shows a positive loan on the user's own money and restarts the table
        // countdown with any positive remaining duration.
        mLoanDialog = DaikuanDialog(this, mRoomId, model.duration) { money, duration ->
            if (money > 0) {
                mRoomViewRender.renderMyMoney(money, false)
            }
            if (duration > 0) {
                mRoomViewRender.renderClearTableInfo(duration)
            }
        }
        mLoanDialog?.showDialog()
    }

    /**
     * 游戏结束: the last settle, then SettleDialog and the game-over dialog (GameEndSettleDialogShow).
     */
    override fun onGmSothebysEnd(model: GmSothebysEndModel?) {
        if (exit) return
        // This handler has no sequence check; a null model is ignored.
        model ?: return
        mGameViewEvent.hiddenValuePop()
        // hostingDialog() builds the dialog if none exists yet, so this check may create one.
        if (hostingDialog()?.isShowing == true) {
            hostingDialog()?.dismiss()
        }
        closeAllDialog()
        mRoomViewRender.clearUserPutCardFlag(this, -1)
        GameData.mDataGameStep = GameStep.GAME_SETTLE
        GameData.lastJoinId = ""
        GameData.gameEndingNow = true
        mRoomViewRender.renderStepRemind(this, 0L, 0, 0, false, false)
        setRoundWorths(model.curWorths.map { it.color to it.worth })
        setSettleFunds(model.scores)
        // The end broadcast is copied into a settle model, so the score board and the end dialog
        // take the settle form.
        val settleModel = GmSothebysSettleModel(model.seq, model.roomId.toInt(), model.duration, model.curRounds,
            model.curWorths.toMutableList(), model.scores.toMutableList())
        mRoomViewRender.renderScore(this, settleModel)
        mRoomViewRender.renderBoard(this)
        // The end dialog is shown only after the board animation.
        mGameViewEvent.boardAnimation(this, true, 500, mBinding, GameEndSettleDialogShow(this, settleModel, model))
    }

    /**
     * 用户状态变化 (1 托管, 2/3 破产)
     */
    override fun onGmSothebysStatusChg(model: GmSothebysStatusChgModel?) {
        if (exit) return
        model ?: return
        // The status is drawn for that one user, with HostingDialogShower passed in for the user's
        // own hosting.
        mRoomViewRender.renderGameUserStatue(this, model.userStatus, listOf(model.userId), HostingDialogShower(this))
        // A change of the user's own status to anything other than 1 closes the hosting dialog.
        if (checkIsMe(model.userId) && model.userStatus != 1 && hostingDialog()?.isShowing == true) {
            hostingDialog()?.dismiss()
        }
    }
}
