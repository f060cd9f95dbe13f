/*
 * Hides the right sound-bar animation on one seat's binding in the render's seat list; the seat
 * index comes from a shared Ref and is read only when the callback runs.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.lib.setVisible
import com.belvetra.sfb.databinding.ViewRoomUserBinding
import kotlin.jvm.internal.Ref

class HideSoundPagRight(
    private val userIndex: Ref.IntRef,
    private val render: RoomViewRender
) : () -> Unit {
    override fun invoke() {
        // Indexes past the end of mListSeats are skipped, so nothing happens.
        if (userIndex.element <= render.mListSeats.size - 1) {
            val viewBing =
                render.mListSeats[userIndex.element] as ViewRoomUserBinding
            viewBing.soundBarRightAnim.setVisible(false)
        }
    }
}
