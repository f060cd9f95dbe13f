/*
 * Reports a successful creation with the response's room id as a Long. A null response calls
 * nothing at all.
 */
package com.belvetra.sfb.util

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomIdModel

class CreateNewerRoomSuccessCallback(private val createResult:(status:Boolean,id:Long)->Unit) : Function1<RoomIdModel?, Unit> {
    override fun invoke(p1: RoomIdModel?) {
        if (p1 != null) {
            createResult.invoke(true,p1.roomId.toLong())
        }
    }
}
