/*
 * Runs after a cancel-match request succeeds. It returns the room, the shared GameData flag and
 * the match button to their not-matching state, then sets up the button's click handling again.
 */
package com.belvetra.sfb.util.gameUtil

import android.content.Context
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.util.GameData

class CancelMatchSuccessHandler(
    private val roomDetail: RoomDetailModel,
    private val gameViewEvent: GameViewEvent,
    private val gameView: ActivityGameBinding,
    private val context: Context
) : (Void?) -> Unit {
    override fun invoke(it: Void?) {
        // openType 0 is the not-matching state; StartMatchSuccessHandler sets it to 1.
        roomDetail.info.openType = 0
        gameViewEvent.canCancelNow = false
        GameData.matchingNow = false
        gameView.btnPopMatch.setBackgroundResource(R.mipmap.icon_confirm_round2)
        gameView.btnPopMatch.text = "开始匹配"
        // Sets up the match button's click handling again once the label and flags are reset.
        gameViewEvent.setPopMatchClick(context, gameView)
    }
}
