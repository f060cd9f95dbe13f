/*
 * Callback that calls the activity's exitRoom, passing a MatchedRoomLoad built from the same
 * activity and model.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GmRoomMutchChangeModel

class MatchSuccessExitRoom(private val activity: GameActivity, private val model: GmRoomMutchChangeModel) :() -> Unit {
    override fun invoke() {
        activity.exitRoom(MatchedRoomLoad(activity, model))
    }
}
