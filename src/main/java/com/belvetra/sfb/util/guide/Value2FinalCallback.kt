/*
 * Closes the Value2Color chain after Value2CardTipStep by invoking call.
 */
package com.belvetra.sfb.util.guide

class Value2FinalCallback(private val call:()->Unit):()->Unit {
    override fun invoke() {
        call.invoke()
    }
}
