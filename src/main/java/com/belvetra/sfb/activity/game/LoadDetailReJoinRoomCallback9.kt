package com.belvetra.sfb.activity.game

/**
 * Rejoins the room after a detail load.
 */
class LoadDetailReJoinRoomCallback9(private val activity: GameActivity) : () -> Unit {
    override fun invoke() {
        activity.reJoinRoom()
    }
}
