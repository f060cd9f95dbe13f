/*
 * Passed as click by ValueFinalTipStep; invoking it runs call, ending the chain.
 */
package com.belvetra.sfb.util.guide

class ValueFinalCallback(private val call:()->Unit):()->Unit {
    override fun invoke() {
        call.invoke()
    }
}
