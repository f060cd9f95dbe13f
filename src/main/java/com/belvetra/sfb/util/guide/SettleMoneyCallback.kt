/*
 * Shared no-argument callback whose invoke does nothing.
 */
package com.belvetra.sfb.util.guide

object SettleMoneyCallback : () -> Unit{
    override fun invoke() {

    }

}
