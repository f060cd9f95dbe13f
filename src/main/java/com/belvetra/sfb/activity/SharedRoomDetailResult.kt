/*
 * Handles the room found through a shared id. Encrypted rooms ask for a password through
 * SharedRoomPasswordEntered. Other rooms are joined directly, and the result goes to
 * SharedRoomJoinResult. A null room does nothing.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.sfb.dialog.SetNumBerDialog

class SharedRoomDetailResult(private val mainActivity: MainActivity) :
	(ScriptRoomListModel?) -> Unit {
	override fun invoke(it: ScriptRoomListModel?) {
		if (it != null) {
			if (it.isEncrypt) {
				// The dialog goes into its own callback so a successful join can dismiss it.
				val dialog = SetNumBerDialog(mainActivity, "输入密码", 4)
				dialog.setCompleteCall(SharedRoomPasswordEntered(it,mainActivity,dialog))
				dialog.showDialog()
			} else {
				// Only room_id is sent, so no password key reaches the server.
				val params = mutableMapOf<String, Any>()
				params["room_id"] = it.id
				ApiManager.request(
					null,
					mainActivity.scriptRoomService.joinRoom(params),
					mainActivity,
					isLoading = true,
					onSuccess = SharedRoomJoinResult(mainActivity)
				)
			}
		}
	}
}
