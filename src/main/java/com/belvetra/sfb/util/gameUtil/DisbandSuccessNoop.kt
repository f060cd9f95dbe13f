/*
 * Success callback for RoomUtils.disBand in DisbandRoomAction that does nothing.
 */
package com.belvetra.sfb.util.gameUtil

object DisbandSuccessNoop : () -> Unit {
    override fun invoke() {
    }
}
