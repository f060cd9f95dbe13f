/*
 * Wraps a detail handler so it runs only for a non-null GameDetailModel and drops null results.
 */
package com.belvetra.sfb.activity.game

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel

class LoadNewGameDetailCallback(private val callData: (GameDetailModel) -> Unit) : (GameDetailModel?) -> Unit {
    override fun invoke(it: GameDetailModel?) {
        it?.let(callData)
    }


}
