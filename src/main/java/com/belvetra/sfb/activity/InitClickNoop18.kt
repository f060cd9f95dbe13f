/*
 * A singleton click handler that ignores the view and does nothing.
 */
package com.belvetra.sfb.activity

object InitClickNoop18 : kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> {
    override fun invoke(p0: android.view.View) {
        return
    }
}
