/*
 * Does nothing when invoked; it can be passed wherever a () -> Unit callback is required.
 */
package com.belvetra.sfb.util.gameUtil

object CardUpStartNoop : () -> Unit {
    override fun invoke() {
    }
}
