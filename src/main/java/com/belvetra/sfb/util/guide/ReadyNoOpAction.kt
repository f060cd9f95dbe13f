/*
 * A shared no-argument action that does nothing, for callers that need a Function0.
 */
package com.belvetra.sfb.util.guide

import kotlin.jvm.functions.Function0

object ReadyNoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
