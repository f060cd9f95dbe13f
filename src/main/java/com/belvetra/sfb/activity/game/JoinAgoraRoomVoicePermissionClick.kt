/*
 * Runs the same ban and credit checks as the plain voice click. If RECORD_AUDIO is granted, it
 * calls MicUtil.closeMic with the current state and refreshes the voice icon from the state that
 * follows. If not, it raises two request flags on the activity and starts the activity's
 * permission check.
 */
package com.belvetra.sfb.activity.game

import android.Manifest
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.util.MicUtil

class JoinAgoraRoomVoicePermissionClick(private val activity: GameActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.mRoomDetail!!.info.banWheat == 1) {
            ToastUtils.show("当前房间禁麦")
            return
        }
        // When no UserInfo is stored, the credit limit of 60 is not enforced.
        val mUserInfo = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (mUserInfo != null) {
            if (mUserInfo.credit < 60) {
                ToastUtils.show("由于您的信用分低于60分，禁止使用语音聊天")
                return
            }
        }
        // The mic is toggled only when PermissionUtils.isGranted reports the permission as granted.
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            MicUtil.closeMic(MicUtil.isMicOpen)
            // The icon reflects MicUtil.isMicOpen as read after closeMic has run.
            activity.mRoomViewRender.mGameView.ivVoice.setImageResource(if (MicUtil.isMicOpen) R.mipmap.ic_game_voice_open else R.mipmap.ic_game_voice_close)
        } else {
            // Both flags are set before the check starts, so they are already true when the
            // activity's permission handling runs.
            activity.onRequestPermisson = true
            activity.requsetPermissonAction = true
            activity.checkAudioPerMissonWithPermissionCheck()
        }
    }
}
