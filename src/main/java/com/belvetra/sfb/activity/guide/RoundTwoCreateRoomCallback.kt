/*
 * Receives the created room, closes the loading dialog, and replaces the guide with the game page
 * opened by that room id.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel
import com.belvetra.sfb.activity.game.GameActivity

class RoundTwoCreateRoomCallback(private val dialog: LoadingDialog,private val activity: GuideGameActivity) : (CreateRoomModel?) -> Unit {
    override fun invoke(room: CreateRoomModel?) {
        dialog.dismiss()
        // A null room leaves the guide open.
        room?.let { activity.finish(); activity.pushPage(GameActivity::class.java, "${it.roomId}") }
    }
}
