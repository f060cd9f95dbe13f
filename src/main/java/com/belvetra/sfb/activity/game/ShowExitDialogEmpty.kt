/*
 * Stateless callback whose invoke does nothing; one shared object instance.
 */
package com.belvetra.sfb.activity.game

object ShowExitDialogEmpty : () -> Unit {
    override fun invoke() {
    }
}
