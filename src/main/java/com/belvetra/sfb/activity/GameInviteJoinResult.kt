/*
 * When a join result arrives, opens GameActivity with the room id as a string. A null result opens
 * nothing.
 */
package com.belvetra.sfb.activity

import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.sfb.activity.game.GameActivity

class GameInviteJoinResult(private val mainActivity: MainActivity) :
	(JoinRoomModel?) -> Unit {
	override fun invoke(it: JoinRoomModel?) {
		if (it != null) {
			mainActivity.pushPage(GameActivity::class.java, it.roomId.toString())
		}
	}
}
