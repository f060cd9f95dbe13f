/*
 * Sends the settlement confirmation for mRoomId only when confirmed is true and the user is not an
 * audience member, and otherwise does nothing. The request runs in the activity's lifecycleScope,
 * and its response is ignored.
 */
package com.belvetra.sfb.activity.game

import androidx.lifecycle.lifecycleScope
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.util.GameData

class SettleConfirmRequest(private val confirmed: Boolean, private val activity: GameActivity) :() -> Unit {
    override fun invoke() {
        if (confirmed) {
            if (!GameData.isAudience) {
                val map = hashMapOf<String, Any>()
                map["room_id"] = activity.mRoomId
                ApiManager.request(
                    activity.lifecycleScope,
                    activity.roomApi.confirm(map)
                ) {
                    SettleConfirmSentNoop(it)
                }
            }
        }
    }
}
