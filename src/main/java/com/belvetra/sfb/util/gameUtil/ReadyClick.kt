/*
 * Handles taps on btnReady: it logs the IM login status, plays the click effect, disables the
 * button and reports a point to GameActivity. It then either runs readyCallback or sends the ready
 * request, whose handlers re-enable the button.
 */
package com.belvetra.sfb.util.gameUtil

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.BgmUtils
import logging.LogUtils

class ReadyClick( private val gameView: ActivityGameBinding,private val roomData: RoomDetailModel, private val readyCallback: (() -> Unit)?, private val event: GameViewEvent):(View) -> Unit {
    override fun invoke(p1: View) {
        LogUtils.log("loginStatus", V2TIMManager.getInstance().loginStatus)
        BgmUtils.playEffect(BgmUtils.GAME_MP3.MIC_CLICK)
        gameView.btnReady.isEnabled = false
        // The point upload runs only when ActivityUtils.getTopActivity() returns a GameActivity.
        ActivityUtils.getTopActivity()?.let {
            if (it is GameActivity) {
                (it as GameActivity).uploadPoint(true, "准备游戏")
            }
        }
        // For roomType 1 no request is sent, and a null readyCallback makes this branch a no-op.
        // This class does not re-enable btnReady on that path.
        if (roomData.info.roomType == 1) {
            readyCallback?.invoke()
        } else {
            // Any other roomType sends ready with only room_id, after which ReadyErrorHandler or
            // ReadySuccessHandler re-enables btnReady.
            val params: Map<String, Any> =
                mapOf("room_id" to roomData.info.id)
            val observable = event.roomApi.ready(params)
            ApiManager.request(
                null,
                observable,
                error = ReadyErrorHandler(
                    gameView
                ),
                success = ReadySuccessHandler(
                    gameView
                )
            )
        }
    }


}
