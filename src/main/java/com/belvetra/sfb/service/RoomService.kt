/*
 * A bound Android service that keeps the user inside one room's IM group and voice channel, and
 * turns the group's custom data into typed callbacks on a single registered RoomCallback. A client
 * gets the service through RoomBinder's weak reference, calls registerReceiver, then joinImGroup
 * and joinAgoraRoom. Joining the group runs craetImListener, whose group listener drops data from
 * other groups and passes the rest to handleMsg for parsing and dispatch. Agora engine events are
 * forwarded to the same callback, and a token reset triggers refreshAgoraToken. exitRoom undoes
 * these steps, but while isRoomChangeNow is true it keeps the group, the channel and the listeners
 * and only clears the callback.
 */
package com.belvetra.sfb.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil
import com.tencent.qcloud.tim.uikit.im.TIMMsgAnalysisUtil
import com.tencent.qcloud.tim.uikit.im.TIMScriptRoomUtil
import com.tencent.qcloud.tim.uikit.im.util.TIMCallBack
import com.tencent.qcloud.tim.uikit.im.util.RoomMsgCmd
import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysGotBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysOutsBrandModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.CmdGmSothebysPassModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DisBandModel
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
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgCancelReadyBean
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgKickOutModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomMsgReadyModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserJoinModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptRoomUserLeaveModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserPopModel
import com.tencent.qcloud.tim.uikit.im.util.bean.room.UserWaitModel
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.mike.api.service.ScriptRoomApi
import com.belvetra.mike.service.RoomCallback
import com.belvetra.sfb.api.service.LoginService
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.MicUtil
import com.belvetra.sfb.util.service.AgoraManager

import id.ServiceLocator

import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler

import java.lang.ref.WeakReference

import kotlinx.coroutines.GlobalScope

import logging.LogUtils

open class RoomService : Service() {

    /**
     * Holds the service only weakly, so a client that keeps the binder does not keep a destroyed
     * service reachable; callers must handle get() returning null.
     */
    open class RoomBinder(serviceScript: WeakReference<RoomService>) : Binder() {
        val serviceScript: WeakReference<RoomService> = serviceScript
    }

    /**
     * One binder per service instance; onBind returns this same object to every client.
     */
    private val mBinder: IBinder = RoomBinder(WeakReference(this))

    val roomApi: ScriptRoomApi by lazy {
        ServiceLocator.getInstance().getService(ScriptRoomApi::class.java)
    }
    val loginApi: LoginService by lazy { ServiceLocator.getInstance().getService(LoginService::class.java) }
    /**
     * Set by joinAgoraRoom and sent as room_id when a new Agora token is requested; stays 0 until
     * a join gets past that method's guards.
     */
    var mRoomId = 0
    /**
     * Sole receiver of every room and Agora event. Registering again replaces it, and exitRoom
     * clears it, so later events are dropped silently through the ?. calls.
     */
    var mActivitySender: RoomCallback? = null
    /**
     * Starts empty and is set on a join success or on error 10013, then nulled when leaving
     * succeeds. The group listener compares each incoming groupID with it.
     */
    var mGroupImId: String? = ""
    /**
     * Assigned only in craetImListener, before the group listener that calls it is created, so it
     * is always initialized before that listener can fire.
     */
    lateinit var serviceMsgListener: V2TIMValueCallback<ByteArray>
    /**
     * After the first success or the first 10013 error it turns false. Later 10013 errors then
     * keep the listeners already installed, while a later success still rebuilds them.
     */
    var isFirstInit = true

    var listener: V2TIMGroupListener? = null

    /**
     * This class only reads this flag. While it is true, exitRoom leaves the IM group, the Agora
     * channel and the message listeners untouched.
     */
    var isRoomChangeNow = false

    fun registerReceiver(callBack: RoomCallback) {
        mActivitySender = callBack
    }

    /**
     * Only logs what a client sends; nothing else reads the message.
     */
    fun receiveMsg(msg: Any?) {
        LogUtils.log("activity发来的消息:$msg")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Marks AgoraManager as not in fun-room mode and reapplies its profile before any channel is
     * joined by this service.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtils.log("服务onCreate")
        AgoraManager.isFunRoom = false
        AgoraManager.changeProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The join is wrapped in a lambda so the same step can run at once or from inside the IM login
     * callback.
     */
    fun joinImGroup(groupImId: String?) {
        val function: () -> Unit = {
            TIMScriptRoomUtil.joinScriptRoom(groupImId, object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.log("加入群聊成功:$groupImId")
                    mGroupImId = groupImId
                    craetImListener()
                    isFirstInit = false
                }

                override fun onError(code: Int, desc: String?) {
                    // Error 10013 is handled like a success for state: the group id is stored, and
                    // listeners are created only if no earlier attempt created them.
                    if (code == 10013) {
                        mGroupImId = groupImId
                        if (isFirstInit) {
                            craetImListener()
                        }
                        isFirstInit = false
                    }
                    LogUtils.log("加入群聊失败--->code:$code desc:$desc")
                }
            })
        }

        // When IM is not logged in, the service fetches a sign, logs in as the current user and
        // only then joins. If the sign request or the login fails, the failure is only logged and
        // the group is not joined.
        if (TIMScriptRoomUtil.checkIsIMLogin()) {
            function.invoke()
        } else {
            //再同步一次im登录
            ApiManager.request(GlobalScope, loginApi.appTIMSign, onError = {
                LogUtils.log("im登录", "joinImGroup --> appTIMSign --> onError")
            }, onSuccess = {
                it?.let {
                    // The expiry from the sign response is stored on TIMLoginUtil before login
                    // runs.
                    TIMLoginUtil.expire_second = it.expire_second
                    TIMLoginUtil.login(
                        UserUtil.mUserInfo?.user_id.toString(),
                        it.im_sign, object : TIMCallBack {

                            override fun onError(code: Int, p1: String?) {
                                LogUtils.log("im登录", "joinImGroup --> onSuccess --> onError: --> $code::$p1")
                            }

                            override fun onSuccess() {
                                function.invoke()
                            }
                        }
                    )
                }

            })
        }
    }


    /**
     * The order of steps is: leave the group, drop the callback, leave the voice channel, then
     * remove the IM listeners. Each step except dropping the callback is skipped during a room
     * change.
     */
    fun exitRoom() {
        if (mGroupImId.isNullOrEmpty() || isRoomChangeNow) {
        } else {
            //退出群聊
            leaveImGroup()
        }
        mActivitySender = null

        //退出声网频道
        if (AgoraManager.mAgoraRoomId == 0L || isRoomChangeNow) {
        } else {
            levelAgoraChannel()
        }

        //删除msg监听
        if (!isRoomChangeNow) {
            // These listeners are kept during a room change so that messages for the new room
            // still reach this service.
            TIMScriptRoomUtil.removeRoomPlayerChatListener()
            TIMScriptRoomUtil.removeGroupChatListener(listener)
        }
    }

    /**
     * Performs the same removal as the last step of exitRoom, without touching the group or the
     * channel.
     */
    fun removeImListener() {
        TIMScriptRoomUtil.removeRoomPlayerChatListener()
        TIMScriptRoomUtil.removeGroupChatListener(listener)
    }

    /**
     * Does nothing for an empty channel name or a roomId of 0, when AgoraManager already holds a
     * nonzero mAgoraRoomId, or when no user info is loaded.
     */
    fun joinAgoraRoom(channelName: String?, roomId: Int?) {
        if (channelName.isNullOrEmpty() || roomId == 0) {
        } else {
            // The condition reduces to AgoraManager.mAgoraRoomId being null or 0.
            if ((AgoraManager.mAgoraRoomId != null && AgoraManager.mAgoraRoomId == 0L) || AgoraManager.mAgoraRoomId == null) {
                mRoomId = roomId!!
                if (UserUtil.mUserInfo != null) {
                    val userId = UserUtil.mUserInfo!!.user_id.toInt()
                    //加入声网房间
                    //登录声网
                    AgoraManager.mAgoraRoomTempId = roomId!!.toLong()
                    AgoraManager.mRtcEngine.setParameters("{\"che.audio.keep.audiosession\":true}")
                    // In RtcEngine.joinChannel the arguments are token, channel name, optional
                    // info and uid. So channelName fills the token slot, the room id string names
                    // the channel (room 12 gives "12"), and the user id is the uid.
                    AgoraManager.mRtcEngine.joinChannel(channelName, roomId.toString() + "", "", userId)
                    //注册声网监听
                    AgoraManager.addOnAgoraEventListener(mAgoraEventListener)
                    // The user joins as a broadcaster, but muteMic sets the recording volume to 0,
                    // so nothing is heard until cancelMuteMic runs.
                    AgoraManager.mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
                    muteMic()
                    // The sound_open preference defaults to true. When it is false, all remote
                    // audio is muted and BgmUtils.mute becomes true; when it is true, both stay
                    // unmuted.
                    AgoraManager.mRtcEngine.muteAllRemoteAudioStreams(!(getKeyFromMap(
                        "sound_open",
                        default = true
                    ) as Boolean)
                    )
                    // Records that the user's own mic is off and others' mics are on, matching the
                    // muteMic call above.
                    MicUtil.isMicOpen = false
                    MicUtil.isOtherMicOpen = true

                    BgmUtils.mute = !(getKeyFromMap("sound_open", default = true) as Boolean)
                }
            }
        }

    }

    /**
     * Forwards engine events to whichever callback is current, so a callback registered later
     * still receives them.
     */
    private val mAgoraEventListener by lazy {
        object : AgoraManager.onEventListener {
            override fun meChannelJoin() {
                mActivitySender?.onMeJoinChannel()
            }

            override fun onUsersTalk(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, speakerNumber: Int) {
                mActivitySender?.onUsersTalk(speakers, speakerNumber)
            }

            override fun onLeaveAChannel() {
                mActivitySender?.onMeLeave()
            }

            override fun onResetToken() {
                refreshAgoraToken()
            }

            override fun onPlayStateChange(playState: Int, errorCode: Int) {
                // When mixing starts playing, the playout volume is reapplied from the bgm
                // preference, or 50 if it is unset.
                if (playState == Constants.AUDIO_MIXING_STATE_PLAYING) {//音乐开始播放的时候，恢复音乐的音量
                    AgoraManager.mRtcEngine.adjustAudioMixingPlayoutVolume(
                        getKeyFromMap<Int>("bgm") ?: 50
                    )
                }
            }
        }
    }

    /**
     * Ensures only one token request is in flight; further reset events are ignored until it
     * finishes, success or error.
     */
    private var mIsRefreshing = false
    private fun refreshAgoraToken() {
        if (mIsRefreshing) {
            return
        }
        mIsRefreshing = true
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        map.put("room_id", mRoomId)
        map.put("role", 2)
        ApiManager.request(GlobalScope, roomApi.getAgoraToken(map), onError = {
            mIsRefreshing = false
        }, onSuccess = {
            it?.apply {
                AgoraManager.mRtcEngine.renewToken(token)
            }
            // Cleared once the request completes, so a later expiry event can request again.
            mIsRefreshing = false
        })
    }


    /**
     * Leaves the group currently stored in mGroupImId. Clearing it on success makes a later
     * exitRoom skip the leave because the id is then null.
     */
    fun leaveImGroup() {
        TIMScriptRoomUtil.leaveScriptRoom(mGroupImId, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.log("退出群聊成功:$mGroupImId")
                mGroupImId = null
                mActivitySender?.onMeLeaveGroup()
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.log("退出群聊失败--->code:$code desc:$desc")
            }
        })
    }


    /**
     * Leaves the engine channel and detaches the event listener; no AgoraManager room id is reset
     * here.
     */
    fun levelAgoraChannel() {
        AgoraManager.mRtcEngine.leaveChannel()
        AgoraManager.removeAgoraEventListener(mAgoraEventListener)
    }

    fun playBGMusic(path: String) {
        // loopback false lets remote users hear the file, replace false mixes it with the mic, and
        // a cycle of -1 loops it without end.
        AgoraManager.mRtcEngine.startAudioMixing(path, false, false, -1)
    }

    fun cancelMuteMic() {
        // Muting and unmuting work by setting the recording signal volume to 0 or 100; the audio
        // stream itself stays published.
        AgoraManager.mRtcEngine.adjustRecordingSignalVolume(100)
    }

    fun muteMic() {
        AgoraManager.mRtcEngine.adjustRecordingSignalVolume(0)
    }

    /**
     * Creates the byte callback first and then the group listener that calls it. The old player
     * chat listener is removed before a new one is added, so chat messages are not forwarded
     * twice.
     */
    internal fun craetImListener() {
        serviceMsgListener = object : V2TIMValueCallback<ByteArray> {
            override fun onSuccess(bytes: ByteArray?) {
                handleMsg(bytes)
            }

            // Data from another group ends here and is dropped without any action.
            override fun onError(p0: Int, p1: String?) {

            }
        }
        listener = object : V2TIMGroupListener() {
            override fun onReceiveRESTCustomData(groupID: String?, bytes: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, bytes)
                // Only data for the stored group is handled; null bytes become an empty array, so
                // handleMsg never receives null from this path.
                if (groupID == mGroupImId) {
                    if (bytes != null) {
                        serviceMsgListener.onSuccess(bytes)
                    } else {
                        serviceMsgListener.onSuccess(byteArrayOf())
                    }
                } else {
                    serviceMsgListener.onError(-10000, "不是本群")
                }
                if (bytes != null && bytes.isNotEmpty()) {
                    println("收到群自定义消息:${String(bytes)}")
                }
            }
        }
        //添加listener监听
        TIMScriptRoomUtil.addRoomServiceMSgListener(listener = listener!!)
        //房间聊天
        TIMScriptRoomUtil.removeOldPlayerChatListener()
        // Chat messages of the stored group go straight to the callback's onGroupMsg.
        TIMScriptRoomUtil.addRoomPlayerChatListener(mGroupImId) {
            mActivitySender?.onGroupMsg(it)
        }
    }


    /**
     * Parses the notification envelope and dispatches on its cmd. Each branch turns param into the
     * class registered on the matching RoomMsgCmd entry and passes it to one callback method. An
     * unparsable message or an unknown cmd matches no branch and does nothing.
     */
    private fun handleMsg(bytes: ByteArray?) {
        val msgModel = TIMMsgAnalysisUtil.analysisRoomNotify(bytes)
        when (msgModel?.cmd) {
            RoomMsgCmd.SCRIPT_ROOM_USER_JOIN.cmd -> {
                // A nullable cast such as "as ScriptRoomUserJoinModel?" passes a null through but
                // throws if json2Object returns an object of another type.
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.SCRIPT_ROOM_USER_JOIN.clazz)
                mActivitySender?.onUserJoinRoom(o as ScriptRoomUserJoinModel?)
            }

            RoomMsgCmd.SCRIPT_ROOM_USER_LEAVE.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.SCRIPT_ROOM_USER_LEAVE.clazz)
                mActivitySender?.onUserLeaveRoom(o as ScriptRoomUserLeaveModel?)
            }

            RoomMsgCmd.SCRIPT_ROOM_READY.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.SCRIPT_ROOM_READY.clazz)
                mActivitySender?.onUserReady(o as ScriptRoomMsgReadyModel?)
            }

            RoomMsgCmd.SCRIPT_ROOM_CANCEL_READY.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.SCRIPT_ROOM_CANCEL_READY.clazz)
                mActivitySender?.onUserCancelReady(o as ScriptRoomMsgCancelReadyBean?)
            }

            RoomMsgCmd.SCRIPT_ROOM_OWNER_QUIT.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param,
                        RoomMsgCmd.SCRIPT_ROOM_OWNER_QUIT.clazz) as BaseScriptRoomMsgModel?
                mActivitySender?.onOwnerQuit(o)
            }

            RoomMsgCmd.SCRIPT_ROOM_KICK_OUT_USER.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param,
                        RoomMsgCmd.SCRIPT_ROOM_KICK_OUT_USER.clazz) as ScriptRoomMsgKickOutModel?
                mActivitySender?.onKickOutUser(o)
            }

            RoomMsgCmd.SCRIPT_ROOM_CONFIG_CHANGE.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param,
                        RoomMsgCmd.SCRIPT_ROOM_CONFIG_CHANGE.clazz) as BaseScriptRoomMsgModel?
                mActivitySender?.onRoomConfigChange(o)
            }

            RoomMsgCmd.GM_SOTHEBYS_START.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_START.clazz)
                mActivitySender?.onGameStart(o as GameStartModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_PLAY_CARDS.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_PLAY_CARDS.clazz)
                mActivitySender?.onUserPlayerCard(o as GameRoomPlayCardModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_PLAY_CARD_SET.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(
                        msgModel?.param,
                        RoomMsgCmd.GM_SOTHEBYS_PLAY_CARD_SET.clazz
                    )
                mActivitySender?.onGmSothebysPlayCardsRet(o as GmSothebysPlayCardsRetModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_OFFER_PRICE.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_OFFER_PRICE.clazz)
                mActivitySender?.onGmSothebysOfferPrice(o as GmSothebysOfferPriceModel?)
            }

            RoomMsgCmd.GM_SOTHEBYS_OFFER_PRICE_RET.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(
                        msgModel?.param,
                        RoomMsgCmd.GM_SOTHEBYS_OFFER_PRICE_RET.clazz
                    )
                mActivitySender?.onGmSothebysOfferPriceRet(o as GmSothebysOfferPriceRetModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_GOT_BRAND.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_GOT_BRAND.clazz)
                mActivitySender?.onCmdGmSothebysGotBrand(o as CmdGmSothebysGotBrandModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_PASS.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_PASS.clazz)
                mActivitySender?.onCmdGmSothebysPass(o as CmdGmSothebysPassModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_OUTS_BRAND.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_OUTS_BRAND.clazz)
                mActivitySender?.onCmdGmSothebysOutsBrand(o as CmdGmSothebysOutsBrandModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_SETTLE.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_SETTLE.clazz)
                mActivitySender?.onGmSothebysSettle(o as GmSothebysSettleModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_LOAN.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_LOAN.clazz)
                mActivitySender?.onGmSothebysLoan(o as GmSothebysLoanModel?)
            }
            RoomMsgCmd.GM_SOTHEBYS_END.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_END.clazz)
                mActivitySender?.onGmSothebysEnd(o as GmSothebysEndModel?)
            }

            RoomMsgCmd.GM_SOTHEBYS_STATUS_CHG.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_SOTHEBYS_STATUS_CHG.clazz)
                mActivitySender?.onGmSothebysStatusChg(o as GmSothebysStatusChgModel?)
            }

            // The branches from here on use "as?", so a null result or one of the wrong type skips
            // the callback instead of throwing.
            RoomMsgCmd.ROOM_USER_DOWNPOS.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.ROOM_USER_DOWNPOS.clazz)
                (o as? UserPopModel)?.let { mActivitySender?.onUserDownPos(it) }
            }
            RoomMsgCmd.ROOM_USER_UPPOS.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.ROOM_USER_UPPOS.clazz)
                (o as? UserPopModel)?.let { mActivitySender?.onUserPopPos(it) }
            }
            RoomMsgCmd.USER_JOIN_WAIT.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.USER_JOIN_WAIT.clazz)
                (o as? UserWaitModel)?.let { mActivitySender?.onRoomUserJoinWait(it) }
            }
            RoomMsgCmd.GAME_BEFOR_OVER.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GAME_BEFOR_OVER.clazz)
                (o as? DisBandModel)?.let { mActivitySender?.disBand(it) }
            }
            // Result of a disband, given to disBandRet; it shares DisBandModel with the
            // GAME_BEFOR_OVER and vote branches.
            RoomMsgCmd.GAME_DISBAND_RET.cmd -> {
                val o = TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GAME_DISBAND_RET.clazz)
                (o as? DisBandModel)?.let { mActivitySender?.disBandRet(it) }
            }

            /**
             * 解散投票
             */
            RoomMsgCmd.GAME_DISBAND_VOTE.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GAME_DISBAND_VOTE.clazz)
                (o as? DisBandModel)?.let { mActivitySender?.disBandVote(it) }
            }

            // A GmRoomMutchChangeModel is passed on only when parsing yields that type.
            RoomMsgCmd.GM_MUTCH_SUCCESS.cmd -> {
                val o =
                    TIMMsgAnalysisUtil.json2Object(msgModel?.param, RoomMsgCmd.GM_MUTCH_SUCCESS.clazz)
                (o as? GmRoomMutchChangeModel)?.let { mActivitySender?.roomMutchSuccess(it) }
            }
        }
    }

}
