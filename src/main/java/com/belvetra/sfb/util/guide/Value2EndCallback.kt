/*
 * Final hop of the Value2End chain; invoking it runs call.
 */
package com.belvetra.sfb.util.guide

class Value2EndCallback(private val call:()->Unit):()->Unit {
    override fun invoke() {
        call.invoke()
    }
}
