/*
 * Wraps a finish callback as a no-argument function that runs it when invoked.
 */
package com.belvetra.sfb.util.gameUtil

class SettleMoneyResultCallback(private val finishCall: ()->Unit) : ()->Unit {
    override fun invoke() {
        finishCall()
    }
}
