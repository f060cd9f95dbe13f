/*
 * Shows a PopCardInfo popup listing datalist, anchored to the card container of seat index.
 * Nothing is shown while the game step is GAME_WAIT_START or while the adapter has no items. The
 * popup opens above the anchor by default and below it for some seats depending on how many seats
 * the table has. Its x offset depends on whether isLeft reports the seat as left-side.
 */
package com.belvetra.sfb.util.guide

import android.content.Context
import android.view.Gravity
import com.belvetra.sfb.databinding.ViewMySetCardsBinding
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.view.PopCardInfo
import razerdp.basepopup.BasePopupWindow

class WinCardsPopupAction(
    val adapter:WinCardsAdapter,
    val datalist: List<String>,
    val context: Context,
    val render: GuideRoomViewRender,
    val index: Int
) : () -> Unit {
    override fun invoke() {

        if (GameStep.GAME_WAIT_START != GameData.mDataGameStep && adapter.itemCount != 0) {
            val popWindow = PopCardInfo(datalist, context)
            // 设置弹窗位置
            popWindow.setPopupGravityMode(
                BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
                BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
            )
            // TOP is the default; the when blocks below switch only the listed seats to BOTTOM,
            // and any other index keeps TOP.
            popWindow.popupGravity = Gravity.TOP
            // With five or six seats, seats 2 and 3 open downward; at any other table size, seats
            // 1 and 2 do.
            if (render.mListSeats.size == 6 || render.mListSeats.size == 5) {
                when (index) {
                    2 ->
                        popWindow.setPopupGravity(Gravity.BOTTOM)
                    3 ->
                        popWindow.setPopupGravity(Gravity.BOTTOM)
                }
            } else {
                when (index) {
                    1 ->
                        popWindow.setPopupGravity(Gravity.BOTTOM)
                    2 ->
                        popWindow.setPopupGravity(Gravity.BOTTOM)
                }
            }
            // Left-side seats shift left by half the container width and others by the full width;
            // a 200 px container gives -100 or -200.
            popWindow.offsetX = if (render.isLeft(index)) {
                -render.mListSeatCards[index].containerLayout.width / 2
            } else {
                -render.mListSeatCards[index].containerLayout.width
            }
            popWindow.showPopupWindow(render.mListSeatCards[index].containerLayout)
        }

    }
}
