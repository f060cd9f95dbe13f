/*
 * Forwards a gift message to the render's gift animation, passing its user list, sender id and the
 * message itself.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.sfb.util.ScriptRoomGiftParam

class PopRoomGiftSecond(private val render: RoomViewRender) : (ScriptRoomGiftParam) -> Unit {
    override fun invoke(giftMessage: ScriptRoomGiftParam) {
        if(giftMessage.userlist!=null) {
            giftMessage.userlist.let {
                // A null or empty user list is dropped, so no animation runs.
                if (!it.isNullOrEmpty()) {
                    render.renderGiftItemAnimation(it, giftMessage.senderId, giftMessage)
                }
            }
        }
    }
}
