/*
 * Creates a room through the room API and loads its details. It then opens ShareDialog on it and
 * taps the WeChat entry. The test reads the share action from the log tag "ShareAction", which has
 * to name WEIXIN and the new room id. Afterwards neither the loading dialog nor the share dialog
 * may be showing.
 */
package com.belvetra.sfb.social

import android.view.View
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.ShareDialog
import com.belvetra.sfb.util.RoomUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** A room shared to WeChat and Moments through the share stand-in: the room's link goes out. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun shareRoom() {
        val main = AppRun.mainScreen("13800001901")
        // 0 marks a room that is not created yet; the callback replaces it with the server's id.
        var roomId = 0
        ApiManager.request(null, RoomUtils.roomAPi.createRoom(mutableMapOf<String, Any>("name" to "分享房", "rounds" to 4, "password" to ""))) { roomId = it.roomId }
        assertTrue(AppRun.waitFor { roomId != 0 })
        var room: RoomDetailModel? = null
        ApiManager.request(null, RoomUtils.roomAPi.getRoomDetail(roomId, 0)) { room = it }
        assertTrue(AppRun.waitFor { room != null })

        // The loading dialog handed to the share dialog has to be closed once the share is sent.
        val loading = LoadingDialog(main, "")
        ShareDialog(main, room, loading).showDialog()
        AppRun.idle()
        AppRun.shownDialogs().last { it is ShareDialog }.findViewById<View>(R.id.ll_wx).performClick()
        // The logged message has to carry the same room id that was created above.
        assertTrue(AppRun.waitFor { ShadowLog.getLogsForTag("ShareAction").any { it.msg.contains("WEIXIN") && it.msg.contains("room_id=$roomId") } })
        assertFalse(loading.isShowing)
        assertFalse(AppRun.shownDialogs().any { it is ShareDialog })
    }
}
