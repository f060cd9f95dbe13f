/*
 * Decides what to do once the user's current room is known. A nonzero room id opens a reconnect
 * dialog, and confirming it runs ReconnectGameConfirm. Otherwise the stored shared-room id is read
 * and handed to SharedRoomIdLoaded.
 */
package com.belvetra.sfb.activity

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomIdModel
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.sfb.dialog.TipsDialog

class CheckUserStatusResult(private val mainActivity: MainActivity) :
	(RoomIdModel?) -> Unit {
	override fun invoke(it: RoomIdModel?) {
		//检查用户是否在房间里
		if (it != null && it.roomId != 0) {
			// The dialog is shown on the top activity, which need not be mainActivity.
			TipsDialog(
				ActivityUtils.getTopActivity(),
				"重新连接",
				"检测到您的游戏还未结束，您可以重新连接进入游戏",
				null,
				successCall = ReconnectGameConfirm(it,mainActivity)
			).showDialog()
		} else {
			// The empty default means a missing key arrives as "", which leads to the version
			// check.
			DataStoreUtil.get(//检测分享邀请进入
				mainActivity.lifecycleScope,
				DataStoreKey.SHARE_ROOM_ID,
				"",
				SharedRoomIdLoaded(mainActivity)
			)
		}
	}
}
