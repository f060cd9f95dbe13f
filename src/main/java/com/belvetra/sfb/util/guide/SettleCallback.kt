/*
 * Function object whose invoke runs the wrapped call unchanged, nothing more.
 */
package com.belvetra.sfb.util.guide

class SettleCallback(private val call:()->Unit):() -> Unit{
    override fun invoke() {
        call.invoke()
    }
}
