/*
 * A singleton no-argument callback whose invoke does nothing and returns at once.
 */
package com.belvetra.sfb.activity

object AnswerDialogAction : () -> Unit {
    override fun invoke() {
        return
    }
}
