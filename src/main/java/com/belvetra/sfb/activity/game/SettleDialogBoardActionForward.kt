/*
 * Forwards both arguments to whatever callback the shared Ref holds at call time, so later
 * reassignments take effect.
 */
package com.belvetra.sfb.activity.game

import kotlin.jvm.internal.Ref

class SettleDialogBoardActionForward(private val actoinBoard : Ref.ObjectRef<(Boolean, Int) -> Unit>) :(Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        actoinBoard.element.invoke(p1, p2)
    }
}
