/*
 * Wraps a no-argument lambda as a callback that ignores its Void argument.
 */
package com.belvetra.sfb.activity

class ExitRoomCallback(private val call: () -> Unit) : kotlin.jvm.functions.Function1<Void?, kotlin.Unit> {
    override fun invoke(p1: Void?) {
        this.call()
        return
    }
}
