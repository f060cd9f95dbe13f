/*
 * Adapts a stored lambda into a function object; each invoke runs that lambda once.
 */
package com.belvetra.sfb.util.guide

class AddCardViewCall(private val call: () -> Unit) : () -> Unit {
    override fun invoke() {
        call.invoke()
    }

}
