/*
 * Stateless singleton that does nothing when invoked, for callers needing () -> Unit.
 */
package com.belvetra.sfb.util.gameUtil

object NoOpAction8 : () -> Unit {

    override fun invoke() {
    }
}
