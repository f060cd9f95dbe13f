/*
 * Runs when the password dialog completes. It sends a join request with the room id and the
 * entered password, with loading shown. The result goes to GameInvitePasswordJoinResult.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.sfb.dialog.SetNumBerDialog

class GameInvitePasswordEntered(private val model: ScriptRoomListModel,private val mainActivity: MainActivity,private val dialog: SetNumBerDialog) :
	(String) -> Unit {
	override fun invoke(it: String) {
		val params = mutableMapOf<String, Any>()
		params["room_id"] = model.id
		params["password"] = it
		ApiManager.request(
			null,
			mainActivity.scriptRoomService.joinRoom(params),
			mainActivity,
			isLoading = true,
			onSuccess = GameInvitePasswordJoinResult(dialog,mainActivity)
		)
	}
}
