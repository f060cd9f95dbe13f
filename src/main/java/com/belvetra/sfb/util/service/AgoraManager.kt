/*
 * Owns one lazily created Agora RtcEngine for audio-only live-broadcast rooms and passes its
 * callbacks on to registered onEventListener objects. The engine is built on first access to
 * mRtcEngine, with mRtcEngineHandler as its event handler. That handler records the joined room in
 * mAgoraRoomId and forwards leave, token-expiry, audio-mixing and volume events to every listener
 * in mAgoraListeners. isFunRoom chooses the audio scenario both at creation and in changeProfile,
 * so it must be set before the engine is first used, or changeProfile must be called afterwards.
 * The music and sound-effect helpers call straight into the shared engine.
 */
package com.belvetra.sfb.util.service

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.util.RoomUtils
import io.agora.rtc.Constants
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import logging.LogUtils

/**
 * agora 引擎的管理
 *
 */
object AgoraManager {


    /**
     * Iterated inside the engine callbacks; add does no duplicate check, so a listener registered
     * twice receives every event twice.
     */
    private val mAgoraListeners: ArrayList<onEventListener> = arrayListOf()

    /**
     * Set on join success and on error 17, and cleared to null on leave, not back to its initial
     * 0.
     */
    var mAgoraRoomId: Long? = 0
    /**
     * Used as the room id when the joined channel name contains "O:" or is null, and when error 17
     * arrives.
     */
    var mAgoraRoomTempId: Long? = 0
    var mAgoraRoomTempChanel: String = ""



    //配置是否是娱乐房或者派对房
    //是娱乐 高清 false
    var isFunRoom: Boolean = true

    /**
     * 初始化声学引擎
     * @return RtcEngine
     */
    private fun createRtcEngine(): RtcEngine {


        // Passing mRtcEngineHandler here runs its lazy initializer during engine creation.
        val engine = RtcEngine.create(BaseApplication.application, ConfigInfo.agoraAppId, mRtcEngineHandler)


        engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)

        // Set the client role as AUDIENCE or BROADCASTER
        engine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

        //禁用视频模块
        engine.disableVideo()

        //启用音频模块
        engine.enableAudio()
        // The log file is set only when ActivityUtils.getTopActivity() is non-null. There is one file per day, named
        // yyyyMMdd.log.
        if (ActivityUtils.getTopActivity() != null) {
            val df = SimpleDateFormat("yyyyMMdd")
            val curDate = df.format(Date())
            val logPath = ActivityUtils.getTopActivity().cacheDir.absolutePath + "/" + curDate + ".log"
            val log = File(logPath)
            if (!log.exists()) {
                // createNewFile can throw an IOException, which would propagate out of the lazy
                // mRtcEngine initializer.
                log.createNewFile()
            }
            engine.setLogFile(logPath)
            // Combining all five filters means every log level is written to the file.
            engine.setLogFilter(Constants.LOG_FILTER_CRITICAL or Constants.LOG_FILTER_DEBUG or Constants.LOG_FILTER_WARNING or Constants.LOG_FILTER_INFO or Constants.LOG_FILTER_ERROR)
        }


        // The engine reports volumes every 200 ms with smoothing factor 3 and no voice activity
        // detection; these reports drive onAudioVolumeIndication and the listeners' onUsersTalk.
        engine.enableAudioVolumeIndication(200, 3,false)
        // 100 keeps remote playback at its original volume.
        engine.adjustPlaybackSignalVolume(100)
        //设置音频配置
        //采样率--编码率
        //比特率

        if (isFunRoom) engine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO, Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT)
        else engine.setAudioProfile(Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO, Constants.AUDIO_SCENARIO_CHATROOM_GAMING)
        return engine
    }

    /**
     * The lazy engine is created once on first access, using the isFunRoom value at that moment.
     */
    val mRtcEngine by lazy { createRtcEngine() }


    /**
     * 改变声学左近
     */

    fun changeProfile() {
        // Applies a changed isFunRoom to the existing engine; only the scenario differs between
        // branches, and calling this creates the engine if it does not exist yet.
        if (isFunRoom)
            mRtcEngine.setAudioProfile(
                Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO,
                Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT
            )
        else
            mRtcEngine.setAudioProfile(
                Constants.AUDIO_PROFILE_MUSIC_HIGH_QUALITY_STEREO,
                Constants.AUDIO_SCENARIO_CHATROOM_GAMING
            )
    }

    val mRtcEngineHandler: IRtcEngineEventHandler by lazy {
        object : IRtcEngineEventHandler() {

            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                // A channel such as "1024" gives mAgoraRoomId 1024; a non-numeric name without
                // "O:" makes toLong throw NumberFormatException.
                if (channel != null && !channel.contains("O:")) mAgoraRoomId = channel.toLong() else mAgoraRoomId = mAgoraRoomTempId

                LogUtils.l("Agora:加入房间成功:channel:" + channel + "-uid:" + uid)
                for (listener in mAgoraListeners) {
                    // The user id is read only when at least one listener exists, and the !!
                    // throws if no user info is set; meChannelJoin fires only for the current
                    // user's own uid.
                    if (uid.toLong() == UserUtil.mUserInfo!!.user_id) {
                        listener.meChannelJoin()
                    }
                }
            }

            override fun onUserOffline(uid: Int, reason: Int) {
                LogUtils.l("Agora:用户掉线房间:" + uid)
            }


            override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                LogUtils.l("Agora:onLeaveChannel:" + stats?.users)
                // Listeners are notified before mAgoraRoomId is cleared, so they can still read
                // the room being left.
                for (listener in mAgoraListeners) {
                    listener.onLeaveAChannel()
                }
                mAgoraRoomId = null
                return
            }

            override fun onTokenPrivilegeWillExpire(token: String?) {
                // The handler renews nothing itself; each listener's onResetToken is the only
                // reaction to token expiry.
                for (listener in mAgoraListeners) {
                    listener.onResetToken()
                }
            }

            override fun onAudioMixingStateChanged(state: Int, errorCode: Int) {

                for (listener in mAgoraListeners) {
                    listener.onPlayStateChange(state, errorCode)
                }
            }

            override fun onError(err: Int) {
                // 17：加入频道被拒绝
                if (err == 17) mAgoraRoomId = mAgoraRoomTempId
                LogUtils.l("Agora:异常:" + err)
            }

            override fun onUserJoined(uid: Int, elapsed: Int) {
                LogUtils.l("Agora:用户加入房间:" + uid)

            }

            override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {

                speakers?.forEach {
                }
                // A null speaker array is dropped, because onUsersTalk takes a non-null array.
                if (speakers != null) {
                    for (listener in mAgoraListeners) {

                        listener.onUsersTalk(speakers, totalVolume)
                    }
                }
            }

            override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            }

            override fun onConnectionStateChanged(state: Int, reason: Int) {
            }
        }
    }


    fun addOnAgoraEventListener(listener: onEventListener) {
        mAgoraListeners.add(listener)

    }

    //房间 声网是否存在
    fun isAgoraEventListenerContain(listener: onEventListener): Boolean {

        // Membership uses the listener's equals, the same check remove relies on.
        return mAgoraListeners.contains(listener)
    }

    fun removeAgoraEventListener(listener: onEventListener) {
        mAgoraListeners.remove(listener)
    }

    fun removeAgoraAll() {
        mAgoraListeners.clear()
    }

    interface onEventListener {
        fun onLeaveAChannel()
        fun onResetToken()
        fun onPlayStateChange(playerState: Int, errorCode: Int)
        fun onUsersTalk(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>, totalVolume: Int)
        fun meChannelJoin()
    }


    fun playBGMusic(path: String? = "", cycle: Int = 1) {
        // loopback true plays the file only locally, replace false mixes it with the microphone,
        // and cycle is the play count; state changes reach listeners through onPlayStateChange.
        mRtcEngine.startAudioMixing(path, true, false, cycle)


    }

    fun playEffect(path: String,loop: Int = 0, publish: Double, soundId: Int = 0) {
        LogUtils.l("音效路径",path)
        val roomData: RoomDetailModel? = RoomUtils.roomData
        // Effects are skipped when there is no room data or when roomType is 6.
        if (roomData != null && roomData.info.roomType != 6) {
            // The argument named publish goes into the gain position, with pitch 1.0 and pan 0.0;
            // the engine's own publish flag is passed as false.
            mRtcEngine.audioEffectManager.playEffect(soundId, path, loop, 1.0,0.0, publish, false)
        }


    }

    fun stopEffect(soundId: Int = 0) {
        // Stops the effect started with the same soundId; the default 0 matches playEffect's
        // default.
        mRtcEngine.audioEffectManager.stopEffect(soundId)
    }
}
