package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmRoomMutchChangeModel

class GameActivityRoomMutchSuccess1_1(private val activity: GameActivity, private val model: GmRoomMutchChangeModel) :() -> Unit {
    override fun invoke() {
        // Exits the current room first. The matched room loads only in the exit callback.
        activity.exitRoom(GameActivityRoomMutchSuccess1_1_1(activity, model))
    }
}
