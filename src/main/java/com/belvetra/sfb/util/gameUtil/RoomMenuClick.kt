/*
 * Handles taps on the room menu icon: it switches ivRoomMenu to the up arrow, then builds a
 * PopRoomMenu whose lambda receives the id of the chosen item. The items open the RepoartDialog,
 * the RoomSettingDialog, the disband flow or a rules guide. The disband flow reads shared GameData
 * state: the audience flag, the game step and the current round. The popup is shown 13dp left of
 * the tapped view, and RoomMenuDismissListener, which receives gameView, is attached after
 * showing.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import com.belvetra.sfb.dialog.RepoartDialog
import com.belvetra.sfb.dialog.RoomSettingDialog
import com.belvetra.sfb.dialog.TipsDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.view.GuidePopModernWindow
import com.belvetra.sfb.view.GuidePopWindow
import com.belvetra.sfb.view.PopRoomMenu
import util.DensityUtil
import razerdp.basepopup.BasePopupWindow

class RoomMenuClick (private val gameView: ActivityGameBinding, private val context: Activity, private val roomData: RoomDetailModel):(View) -> Unit{
    override fun invoke(p1: View) {
        gameView.ivRoomMenu.setImageResource(R.mipmap.up_arrow)
        val window: BasePopupWindow = PopRoomMenu(context) {
            when(it) {
                R.id.li_room_report -> {
                    RepoartDialog(
                        context,
                        0L,
                        roomData
                    ).showDialog()
                }
                R.id.li_room_setting -> {
                    RoomSettingDialog(
                        context,
                        roomData.info.gameMode,
                        null,
                        roomData,
                        null
                    ).showDialog()
                }
                // The checks run in order, and each failing check ends the lambda through
                // return@PopRoomMenu or the else chain. Audiences are refused first, then any game
                // still in GAME_WAIT_START.
                R.id.li_room_disband -> {
                    if (GameData.isAudience()) {
                        ToastUtils.show("观众不可发起提前解散")
                        return@PopRoomMenu
                    }
                    if (GameData.mDataGameStep == GameStep.GAME_WAIT_START) {
                        ToastUtils.show("游戏未开始，不可发起解散")
                    } else {//游戏进行时
                        // roomType 1 disbands at once through RoomUtils.disBand with no
                        // confirmation dialog; other room types go through a vote.
                        if (roomData.info.roomType == 1) {
                            RoomUtils.disBand(roomData.info.id, DisbandSuccessNoop)
                        } else {
                            // A currentround of 3 or higher is refused with a toast. For example,
                            // round 2 reaches the TipsDialog and round 3 does not.
                            if (GameData.currentround >= 3) {
                                ToastUtils.show("第三、四回合不能发起解散投票")
                                return@PopRoomMenu
                            }
                            // DisbandRoomAction(roomData) is passed as the last argument, and no
                            // disband request is sent from this lambda on this path.
                            TipsDialog(
                                context,
                                "解散",
                                "每个用户每局游戏仅能发起一次提前结束游戏申请，你是否确认要发起投票提前结束本局游戏？",
                                DisbandVoteCancelNoop,
                                null,
                                null,
                                null,
                                DisbandRoomAction(roomData)
                            ).showDialog()
                        }
                    }
                }
                R.id.li_room_rule -> {
                    // An endGameCount of exactly 6 picks GuidePopWindow; any other count, such as
                    // 4 or 8, shows GuidePopModernWindow.
                    if (GameData.endGameCount == 6) {
                        GuidePopWindow(context).showPopupWindow()
                    } else GuidePopModernWindow(context).showPopupWindow()

                }
            }
        }
        window.setOffsetX(-DensityUtil.dp2px(13f))
        window.showPopupWindow(p1)
        window.setOnDismissListener(RoomMenuDismissListener(gameView))

    }

}
