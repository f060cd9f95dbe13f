/*
 * Stateless callback whose invoke does nothing, held as one shared object instance.
 */
package com.belvetra.sfb.activity.guide

object ExitDialogFirstNoOp : () -> Unit {

    override fun invoke() {

    }

}
