/*
 * Invoking runs the wrapped callback if it is non-null, otherwise does nothing.
 */
package com.belvetra.sfb.util.guide

internal class ShowPricePopDismiss(
    private val dismissCall: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        dismissCall?.invoke()
    }
}
