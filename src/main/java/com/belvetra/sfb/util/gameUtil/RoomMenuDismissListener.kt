/*
 * Dismiss listener for the room menu popup that switches the menu icon back to the room_menu image
 * when the popup closes.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.ActivityGameBinding
import razerdp.basepopup.BasePopupWindow

class RoomMenuDismissListener( // menu关闭事件
    private val gameView: ActivityGameBinding,
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        gameView.ivRoomMenu.setImageResource(R.mipmap.room_menu)
    }
}
