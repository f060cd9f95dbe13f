/*
 * Wraps one shared RtcEngine for audio-only voice rooms. initAgra creates the engine, sets channel
 * profile 0, turns video off and audio on, and stores it in the single field that the join, leave
 * and switch calls all read, so it must run before any of them. checkPermission only starts the
 * RECORD_AUDIO request; the user's answer comes back later to the Activity.
 */
package com.belvetra.libagora

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine

object AgoraUtil {

    /**
     * Set only by initAgra. joinRoom, leaveRoom and switchRoom throw
     * UninitializedPropertyAccessException if initAgra never ran or if RtcEngine.create threw;
     * initAgra passes that exception on to its caller.
     */
    private lateinit var mRtcEngine: RtcEngine
    /**
     * The Activity gets this code back in onRequestPermissionsResult and uses it to match the
     * answer to this request.
     */
    private const val PERMISSION_REQ_ID_RECORD_AUDIO = 22

    /**
     * 检测是否获取了录音权限
     */
    fun checkPermission(context: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                context, arrayOf(Manifest.permission.RECORD_AUDIO),
                PERMISSION_REQ_ID_RECORD_AUDIO
            )
            // false here means the request is still pending, not that it was denied; callers need
            // to wait for the permission result before going on.
            return false
        }
        return true
    }

    /**
     * 初始化语聊
     */
    fun initAgra(application: Application, appId: String, handler: IRtcEngineEventHandler) {
        try {
            mRtcEngine = RtcEngine.create(application, appId, handler)
            mRtcEngine.setChannelProfile(0)
            mRtcEngine.disableVideo()
            mRtcEngine.enableAudio()

        } catch (e: Exception) {
            throw e
        }

    }

    /**
     * 加入频道
     */
    fun joinRoom(token: String, channelName: String, extaParam: String, uid: Int) {
        mRtcEngine.joinChannel(token, channelName, extaParam, uid)
    }

    /**
     *离开频道
     */
    fun leaveRoom() {
        mRtcEngine.leaveChannel()
    }

    /**
     * 换频道
     */
    fun switchRoom(token: String, channelName: String) {
        mRtcEngine.switchChannel(token, channelName)
    }


}
