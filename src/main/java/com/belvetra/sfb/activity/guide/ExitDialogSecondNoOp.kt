/*
 * Stateless no-op callback; being an object, it is a single shared instance.
 */
package com.belvetra.sfb.activity.guide

object ExitDialogSecondNoOp : () -> Unit {

    override fun invoke() {

    }

}
