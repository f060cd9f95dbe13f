/*
 * Reloads game detail unless gameStatus is 0; a missing room detail or info also leads to a
 * reload.
 */
package com.belvetra.sfb.activity.game

class OwnerQuitReload(private val activity: GameActivity):() -> Unit {
    override fun invoke() {
        if (activity.mRoomDetail?.info?.gameStatus == 0) {


        } else {
            activity.loadGameDetail()
        }
    }
}
