/*
 * Switches the game activity to a matched room: it resets the shared GameData, takes the room id
 * from the model, clears the stored "gameinfo" entry and then reloads details.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmRoomMutchChangeModel
import com.belvetra.lib.clearKeyMap
import com.belvetra.sfb.util.GameData

class MatchedRoomLoad(private val activity: GameActivity, private val model: GmRoomMutchChangeModel) :() -> Unit {
    override fun invoke() {
        GameData.reSetData("RoomMachSuccess")
        activity.mRoomId = model.roomId.toInt()
        // Cleared before loadDetail runs, so the load does not see a stale flag.
        activity.mIsReconn = false

        clearKeyMap("gameinfo")
        activity.loadDetail(true)
    }
}
