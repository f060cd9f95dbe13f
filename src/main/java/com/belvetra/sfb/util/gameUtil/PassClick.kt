/*
 * Handles taps on btnGiveup: it plays the click effect, sends putPass for the room through
 * event.roomApi, and passes the result to PassErrorHandler or PassSuccessHandler, which both
 * re-enable the button.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.BgmUtils

class PassClick(private val gameView: ActivityGameBinding, private val event: GameViewEvent, private val roomData: RoomDetailModel):(View) -> Unit {
    override fun invoke(p1: View) {
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_CLICK)
        gameView.btnGiveup.apply {
            // The button stays disabled until the request finishes, so repeated taps cannot send
            // duplicate pass requests.
            isEnabled = false
        }
        val params: Map<String, Any> =
            mapOf("room_id" to roomData.info.id)
        val observable = event.roomApi.putPass(params)
        ApiManager.request(
            null,
            observable,
            error = PassErrorHandler(gameView),
            success = PassSuccessHandler(gameView)
        )

    }

}
