/*
 * Zero-argument callback that asks the given GameActivity to rejoin its room.
 */
package com.belvetra.sfb.activity.game

class ActionUpdatePopOnReJoin(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.reJoinRoom()
    }
}
