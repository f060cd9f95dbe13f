/*
 * Callback with an empty invoke, for places that need a listener.
 */
package com.belvetra.sfb.activity

internal object TimSignListenerNoop : Function0<Unit> {
    override fun invoke() {
    }
}
