/*
 * Callback that does nothing when invoked; as an object, one instance is shared.
 */
package com.belvetra.sfb.activity.game

object ShowExitDialogCancel : () -> Unit {
    override fun invoke() {
    }
}
