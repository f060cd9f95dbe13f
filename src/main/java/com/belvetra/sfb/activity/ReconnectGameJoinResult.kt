/*
 * On a non-null join result, opens GameActivity with the room id followed by ",isReConn". For
 * example, room 42 becomes "42,isReConn".
 */
package com.belvetra.sfb.activity

import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel
import com.belvetra.sfb.activity.game.GameActivity

class ReconnectGameJoinResult(private val mainActivity: MainActivity) :
	(JoinRoomModel?) -> Unit {
	override fun invoke(it: JoinRoomModel?) {
		if (it != null) {
			mainActivity.pushPage(GameActivity::class.java, "${it.roomId},isReConn")
		}
	}
}
