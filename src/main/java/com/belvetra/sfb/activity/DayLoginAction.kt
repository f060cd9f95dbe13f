/*
 * A singleton no-argument callback whose invoke does nothing and returns.
 */
package com.belvetra.sfb.activity

object DayLoginAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        return
    }
}
