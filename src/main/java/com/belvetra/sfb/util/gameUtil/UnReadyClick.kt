/*
 * Handles taps on btnCancelReady: it plays the click effect, disables the button and sends unReady
 * for the room through event.roomApi. UnReadyErrorHandler and UnReadySuccessHandler both re-enable
 * the button when the request ends.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.BgmUtils

class UnReadyClick(private val gameView: ActivityGameBinding, private val event: GameViewEvent, private val roomData: RoomDetailModel):(View) -> Unit {
    override fun invoke(p1: View) {
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_CLICK)
        gameView.btnCancelReady.apply {
            // The button stays disabled while the request is pending, which blocks duplicate
            // unReady calls.
            isEnabled = false
        }
        val params: Map<String, Any> =
            mapOf("room_id" to roomData.info.id)
        val observable = event.roomApi.unReady(params)
        ApiManager.request(
            null,
            observable,
            error = UnReadyErrorHandler(gameView),
            success = UnReadySuccessHandler(gameView)
        )

    }

}
