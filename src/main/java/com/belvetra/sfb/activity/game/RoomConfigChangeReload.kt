/*
 * On a room-info change, this reloads game detail only when the room's gameStatus is not 0 and the
 * message's startGameFlg is false.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.BaseScriptRoomMsgModel
import logging.LogUtils

class RoomConfigChangeReload(private val activity: GameActivity, private val model: BaseScriptRoomMsgModel) :() -> Unit {
    override fun invoke() {
        // A null mRoomDetail or info compares unequal to 0, so it falls through to the else
        // branch.
        if (activity.mRoomDetail?.info?.gameStatus == 0) {

        } else {
            if (!model.startGameFlg) {
                LogUtils.log("房间信息变更", "拉取房间详情")
                activity.loadGameDetail()
            }
        }
    }
}
