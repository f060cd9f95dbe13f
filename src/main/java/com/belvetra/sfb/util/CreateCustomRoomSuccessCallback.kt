/*
 * Turns a room id response into a success report, with the room id converted to Long and a null
 * error.
 */
package com.belvetra.sfb.util

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomIdModel
import com.belvetra.lib.http.request.retrofit.HttpErrorModel

class CreateCustomRoomSuccessCallback(private val createResult:(status:Boolean,id:Long,error:HttpErrorModel?)->Unit) : Function1<RoomIdModel?, Unit> {
    override fun invoke(p1: RoomIdModel?) {
        // A null response calls nothing, so the caller gets neither a success nor a failure
        // report.
        if (p1 != null) {
            createResult.invoke(true,p1.roomId.toLong(),null)
        }
    }
}
