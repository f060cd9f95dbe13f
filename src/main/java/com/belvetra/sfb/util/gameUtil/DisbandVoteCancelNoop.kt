/*
 * Zero-argument callback that does nothing when a disband vote is cancelled.
 */
package com.belvetra.sfb.util.gameUtil

object DisbandVoteCancelNoop : () -> Unit {
    override fun invoke() {
    }
}
