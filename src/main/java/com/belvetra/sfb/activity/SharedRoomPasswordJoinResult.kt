/*
 * For a non-null join result, dismisses the password dialog first, then opens GameActivity with
 * the room id. A null result leaves the dialog showing.
 */
package com.belvetra.sfb.activity

import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.dialog.SetNumBerDialog

class SharedRoomPasswordJoinResult(private val dialog: SetNumBerDialog,private val mainActivity: MainActivity) :
	(JoinRoomModel?) -> Unit {
	override fun invoke(it: JoinRoomModel?) {
		if (it != null) {
			dialog.dismiss()
			mainActivity.pushPage(GameActivity::class.java, it.roomId.toString())
		}
	}
}
