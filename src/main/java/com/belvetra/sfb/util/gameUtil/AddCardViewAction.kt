/*
 * Wraps a no-argument callback so it can be passed along and run later.
 */
package com.belvetra.sfb.util.gameUtil

class AddCardViewAction(
    private val call: () -> Unit
) : () -> Unit {

    override fun invoke() {
        call.invoke()
    }
}
