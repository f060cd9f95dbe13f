/*
 * Wraps a no-argument success action as a callback that ignores its nullable Void argument.
 */
package com.belvetra.sfb.util

class DisBandCallback (private val callSuccess: ()->Unit) : Function1<Void?, Unit> {
    override fun invoke(p0: Void?) {
        callSuccess.invoke()
    }
}
