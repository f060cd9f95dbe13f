/*
 * Handles a looked-up room. Encrypted rooms open a SetNumBerDialog, and its completion chains to
 * GameInvitePasswordEntered. Other rooms are joined directly, and the result goes to
 * GameInviteJoinResult. A null room does nothing.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel
import com.belvetra.sfb.dialog.SetNumBerDialog

class GameInviteRoomDetailResult(private val mainActivity: MainActivity) :
	(ScriptRoomListModel?) -> Unit {
	override fun invoke(it: ScriptRoomListModel?) {
		if (it != null) {
			if (it.isEncrypt) {
				val dialog = SetNumBerDialog(mainActivity, "输入密码", 4)
				// The callback is set before showDialog and keeps the dialog so the join result
				// can dismiss it.
				dialog.setCompleteCall(GameInvitePasswordEntered(it,mainActivity,dialog))
				dialog.showDialog()
			} else {
				// Unencrypted rooms are joined with room_id only; no password key is sent.
				val params = mutableMapOf<String, Any>()
				params["room_id"] = it.id
				ApiManager.request(
					null,
					mainActivity.scriptRoomService.joinRoom(params),
					mainActivity,
					isLoading = true,
					onSuccess = GameInviteJoinResult(mainActivity)
				)
			}
		}
	}
}
