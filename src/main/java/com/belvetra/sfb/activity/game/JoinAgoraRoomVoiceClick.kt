/*
 * Click handler for the voice button that stops when the room bans the mic or the stored user's
 * credit is under 60. Otherwise it calls MicUtil.closeMic with the current mic state and sets the
 * icon to match.
 */
package com.belvetra.sfb.activity.game

import android.view.View
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.util.MicUtil

class JoinAgoraRoomVoiceClick(private val activity: GameActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        // mRoomDetail must already be loaded, or the !! throws.
        if (activity.mRoomDetail!!.info.banWheat == 1) {
            ToastUtils.show("当前房间禁麦")
            return
        }
        // When no UserInfo is stored, the credit check is skipped rather than blocking.
        val mUserInfo = getKeyFromMap<Any>("UserInfo") as LoginUserModel?
        if (mUserInfo != null) {
            if (mUserInfo.credit < 60) {
                ToastUtils.show("由于您的信用分低于60分，禁止使用语音聊天")
                return
            }
        }
        MicUtil.closeMic(MicUtil.isMicOpen)
        // The icon is chosen from the state read after closeMic returns.
        activity.mRoomViewRender.mGameView.ivVoice.setImageResource(if (MicUtil.isMicOpen) R.mipmap.ic_game_voice_open else R.mipmap.ic_game_voice_close)
    }

}
