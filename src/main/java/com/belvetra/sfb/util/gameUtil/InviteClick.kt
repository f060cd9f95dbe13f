/*
 * Builds a new InviteFirendsDialog for the activity and room on every tap and shows it, keeping no
 * state between taps.
 */
package com.belvetra.sfb.util.gameUtil

import android.app.Activity
import android.view.View
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.sfb.view.InviteFirendsDialog

class InviteClick(private val context: Activity, private val roomData: RoomDetailModel) : (View) -> Unit {
    override fun invoke(p1: View) {
        InviteFirendsDialog(
            context,
            roomData
        ).showDialog()
    }

}
