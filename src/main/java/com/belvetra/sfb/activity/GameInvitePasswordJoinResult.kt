/*
 * On a non-null join result, dismisses the password dialog, then opens GameActivity with the room
 * id. On null, the dialog stays open.
 */
package com.belvetra.sfb.activity

import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.dialog.SetNumBerDialog

class GameInvitePasswordJoinResult(private val dialog: SetNumBerDialog,private val mainActivity: MainActivity) :
	(JoinRoomModel?) -> Unit {
	override fun invoke(it: JoinRoomModel?) {
		if (it != null) {
			dialog.dismiss()
			mainActivity.pushPage(GameActivity::class.java, it.roomId.toString())
		}
	}
}
