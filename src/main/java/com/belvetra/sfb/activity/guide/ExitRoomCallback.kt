/*
 * Wraps a no-argument callback so it accepts a Void? and ignores it.
 */
package com.belvetra.sfb.activity.guide

/**
 * 退出房间的回调
 */
class ExitRoomCallback(val call : () -> Unit) : (Void?) -> Unit {

    override fun invoke(aVoid: Void?) {
        call()
    }
}
