/*
 * A function object whose invoke only forwards to the supplied call.
 */
package com.belvetra.sfb.util.guide

class Round1SettleAction(private val call: () -> Unit) : () -> Unit {

    override fun invoke() {
        call.invoke()
    }
}
