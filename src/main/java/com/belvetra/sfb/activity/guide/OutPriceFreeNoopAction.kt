/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package com.belvetra.sfb.activity.guide

object OutPriceFreeNoopAction : () -> Unit {
    override fun invoke() {
    }
}
