/*
 * Controls the local microphone and remote audio through AgoraManager.mRtcEngine and records the
 * state in two flags. Muting sets the recording volume to 0 and switches to the audience role;
 * unmuting switches to the broadcaster role and restores the volume saved under "mic", or 100 if
 * none is saved. setVolume writes that saved value, which every later unmute reads.
 * closeMicWithNoStatue makes the same engine calls as closeMic but changes no flag and shows no
 * toast.
 */
package com.belvetra.sfb.util

import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.util.service.AgoraManager
import io.agora.rtc.IRtcEngineEventHandler

object MicUtil {
      /**
       * Starts false and is changed only by closeMic.
       */
      var isMicOpen = false
      /**
       * Starts true and is changed only by closeOtherTalk.
       */
      var isOtherMicOpen = true
    /**
     * 开/关麦克风  true关闭 false打开
     */
    fun closeMic(isClose: Boolean) {
        isMicOpen = !isClose
        if (isClose) {
            AgoraManager.mRtcEngine.adjustRecordingSignalVolume(0)
            AgoraManager.mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE)
        } else {
            // The toast shows only when sound_open is stored as false; a missing key counts as
            // true.
            if (false == "sound_open".getKeyFromMap(true)) {
                ToastUtils.show("您当前是静音模式，将听不到其他人讲话")
            }
            AgoraManager.mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)
            // Falls back to 100 when no "mic" volume has been saved.
            AgoraManager.mRtcEngine.adjustRecordingSignalVolume("mic".getKeyFromMap() ?: 100)
        }
    }
    fun closeMicWithNoStatue(isClose: Boolean) {
        if (isClose) {
            AgoraManager.mRtcEngine.adjustRecordingSignalVolume(0)
            AgoraManager.mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE)
        } else {
            AgoraManager.mRtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)
            AgoraManager.mRtcEngine.adjustRecordingSignalVolume("mic".getKeyFromMap() ?: 100)
        }
    }

    /**
     * 开/关其它人说话  true关闭 false打开
     */
    fun closeOtherTalk(isClose: Boolean) {
        isOtherMicOpen = !isClose
        if (isClose) {
            AgoraManager.mRtcEngine.muteAllRemoteAudioStreams(true)
        } else {
            AgoraManager.mRtcEngine.muteAllRemoteAudioStreams(false)
        }
    }


    /**
     * 开/关指定人说话  true关闭 false打开
     */
    fun remoteUser(isClose: Boolean, uid: Int) {
        // true mutes only the stream of that uid, and false unmutes it.
        AgoraManager.mRtcEngine.muteRemoteAudioStream(uid, isClose)
    }

    /**
     * 设置音量
     */
    fun setVolume(vol: Int) {
        // Saved before being applied, so a later unmute restores this level.
        vol.saveToKeyMap("mic")
        AgoraManager.mRtcEngine.adjustRecordingSignalVolume(vol)
    }
}
