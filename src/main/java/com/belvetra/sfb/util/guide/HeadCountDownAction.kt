/*
 * Resets the seat at position in the render's seat list by calling setInVisible(false) on its
 * countdown animation and clearing its avatar container's background; position must be a valid
 * index into mListSeats.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.lib.setInVisible
import com.belvetra.sfb.databinding.ViewRoomUserBinding

class HeadCountDownAction(val render: GuideRoomViewRender,val position:Int) :()->Unit{
    override fun invoke() {
        render.mListSeats[position].countDownAnim.setInVisible(false)
        render.mListSeats[position].avatarContainer.background = null
    }
}
