/*
 * Room-creation success handler: a non-null model dismisses the loading dialog and opens
 * GameActivity with the room id as a string. A null model leaves the dialog showing.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.view.LoadingDialog
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel
import com.belvetra.sfb.activity.game.GameActivity

class PlayFullRoundSuccess(
    private val loading: LoadingDialog,
    private val host: MainActivity
) : (CreateRoomModel?) -> Unit {

    override fun invoke(model: CreateRoomModel?) {
        if (model != null) {
            loading.dismiss()
            host.pushPage(GameActivity::class.java, model.roomId.toString())
        }
    }

}
