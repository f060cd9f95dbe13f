/*
 * A no-argument callback whose invocation does nothing and returns Unit.
 */
package com.belvetra.sfb.util.guide

object BindUserCardNoop : () -> Unit {
    override fun invoke() = Unit
}
