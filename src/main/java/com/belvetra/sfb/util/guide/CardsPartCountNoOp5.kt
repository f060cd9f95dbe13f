/*
 * Callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package com.belvetra.sfb.util.guide

object CardsPartCountNoOp5 : () -> Unit {
    override fun invoke() {
    }

}
