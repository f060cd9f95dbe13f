/*
 * Adapts a no-argument action to a Void-result callback and ignores the result.
 */
package com.belvetra.sfb.activity.game

class ExitRoomCallback(private val call: () -> Unit) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        call()
    }


}
