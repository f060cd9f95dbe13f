/*
 * Action that disbands the room by its info id, with a success callback that does nothing.
 */
package com.belvetra.sfb.util.gameUtil

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.util.RoomUtils

class DisbandRoomAction(private val roomData: RoomDetailModel) : () -> Unit {
    override fun invoke() {
        RoomUtils.disBand(roomData.info.id, DisbandSuccessNoop)
    }
}
