/*
 * Runs after a start-match request succeeds. It marks matching as active in GameData and in the
 * room, and turns the match button into its cancel state. It starts the fill countdown only when
 * the room has a non-zero fill interval.
 */
package com.belvetra.sfb.util.gameUtil

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.GameData

class StartMatchSuccessHandler(
    private val roomDetail: RoomDetailModel,
    private val gameView: ActivityGameBinding,
    private val roomData: RoomDetailModel,
    private val gameViewEvent: GameViewEvent
) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        GameData.matchingNow = true
        // openType 1 is the matching state; CancelMatchSuccessHandler resets it to 0.
        roomDetail.info.openType = 1
        gameView.btnPopMatch.setBackgroundResource(R.mipmap.icon_cancel_round2)
        gameView.btnPopMatch.text = "取消匹配"
        // A fillInterval of 0 means no countdown, so only the flags and the button change.
        // Otherwise isPostingNow is set before startCountDown runs.
        if (roomData.info.fillInterval != 0) {
            gameViewEvent.isPostingNow = true
            gameViewEvent.startCountDown(gameView, roomData)
        }
    }
}
