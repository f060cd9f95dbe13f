/*
 * Ends the settlement chain by running the caller's call once invoked.
 */
package com.belvetra.sfb.util.guide

class SettlementFinalCallback(private val call:()->Unit):() -> Unit{
    override fun invoke() {
        call.invoke()
    }
}
