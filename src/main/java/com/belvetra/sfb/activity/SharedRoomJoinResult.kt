/*
 * When a join result arrives, opens GameActivity with the room id as text. A null result does
 * nothing.
 */
package com.belvetra.sfb.activity

import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.sfb.activity.game.GameActivity

class SharedRoomJoinResult(private val mainActivity: MainActivity) :
	(JoinRoomModel?) -> Unit {
	override fun invoke(it: JoinRoomModel?) {
		if (it != null) {
			mainActivity.pushPage(GameActivity::class.java, it.roomId.toString())
		}
	}
}
