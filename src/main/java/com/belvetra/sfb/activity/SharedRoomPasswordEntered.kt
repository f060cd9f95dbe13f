/*
 * Runs when the password dialog finishes. It joins the stored room with the typed password, with
 * loading shown. The result goes to SharedRoomPasswordJoinResult.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.sfb.dialog.SetNumBerDialog

class SharedRoomPasswordEntered(private val model: ScriptRoomListModel,private val mainActivity: MainActivity,private val dialog: SetNumBerDialog) :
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
			onSuccess = SharedRoomPasswordJoinResult(dialog,mainActivity)
		)
	}
}
