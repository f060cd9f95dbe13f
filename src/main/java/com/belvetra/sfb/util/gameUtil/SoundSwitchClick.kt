/*
 * Click handler for the sound switch. It flips the persisted sound_open flag, which defaults to
 * true, and updates the music icon to match. It then sets Agora remote-audio muting from the new
 * flag and the user's role. When a non-audience user turns sound on, it also posts on the
 * click_to_open_sound LiveDataBus channel.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.tools.LiveDataBus
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.service.AgoraManager
import logging.LogUtils

class SoundSwitchClick(
    private val gameView: ActivityGameBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Inside let, it is the stored Boolean and shadows the View; a null result skips the
        // toggle. Example: a stored true is saved as false.
        getKeyFromMap("sound_open", true)?.let {
            (!it).saveToKeyMap("sound_open")
            LogUtils.log("开关", !it)
        }
        gameView.ivMusic.setImageResource(
            if (getKeyFromMap("sound_open", true)!!) R.mipmap.ic_game_music_open else R.mipmap.ic_game_music_close
        )
        // Audience members are always muted; everyone else is muted exactly when sound_open is now
        // false.
        AgoraManager.mRtcEngine.muteAllRemoteAudioStreams(
            if (GameData.isAudience()) true
            else !getKeyFromMap("sound_open", true)!!
        )
        if (!GameData.isAudience()) {
            // Only a non-audience user who has just turned sound on posts 0 to the channel.
            if (getKeyFromMap("sound_open", true)!!) {
                LogUtils.log("麦克风", "发送点击数据")
                LiveDataBus.c("click_to_open_sound", Int::class.java).postValue(0)
            }
        }
    }
}
