/*
 * Callback that does nothing when invoked, for where one is required.
 */
package com.belvetra.sfb.activity

internal object ExitDialogNoop : Function0<Unit> {
    override fun invoke() {
    }
}
