/*
 * Callback taking no arguments whose invocation has no effect.
 */
package com.belvetra.sfb.activity

object BindInviteDialogCancelNoop : () -> Unit {
    override fun invoke() {

    }
}
