/*
 * Shows a PopAudienceList anchored to the tapped view and fills it with the room's obUsers. A null
 * or empty list returns before any popup is created.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.view.PopAudienceList
import util.DensityUtil

class AudienceListClick(private val roomData: RoomDetailModel, private val context: Activity):(View) -> Unit {
    override fun invoke(p1: View) {
        roomData.obUsers?:return
                if(roomData.obUsers.size==0){
                    return
                }
            val list = PopAudienceList(context)
            // Shifts the popup 32dp left of the anchor.
            list.setOffsetX(-DensityUtil.dp2px(32f))
            list.showPopupWindow(p1)
            list.dataUpdate(roomData.obUsers)
    }

}
