/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.belvetra.sfb.util.gameUtil

object ScoreBulingNoOp : () -> Unit {
    override fun invoke() {
    }
}
