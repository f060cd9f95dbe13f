/*
 * Confirm action for the reconnect dialog. It asks to join the room the user is still in, with
 * loading shown. The result goes to ReconnectGameJoinResult.
 */
package com.belvetra.sfb.activity

import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomIdModel
import com.belvetra.lib.http.retrofit.ApiManager

class ReconnectGameConfirm(
	private val model: RoomIdModel,
	private val mainActivity: MainActivity
) :
	() -> Unit {
	override fun invoke() {
		val params = mutableMapOf<String, Any>()
		params["room_id"] = model.roomId
		// The password is sent as an empty string rather than omitted.
		params["password"] = ""
		ApiManager.request(
			null,
			mainActivity.scriptRoomService.joinRoom(params),
			mainActivity,
			isLoading = true,
			onSuccess = ReconnectGameJoinResult(mainActivity)
		)
	}
}
