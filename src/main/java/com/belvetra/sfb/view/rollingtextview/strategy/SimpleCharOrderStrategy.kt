package com.belvetra.sfb.view.rollingtextview.strategy

/** Rolls each character straight to its new value (no frames between). */
open class SimpleCharOrderStrategy {

    /** The characters a position shows on its way from srcChar to targetChar, in order. */
    open fun findCharOrder(
        srcChar: Char,
        targetChar: Char,
        length: Int,
        charOrder: Iterable<Char>?
    ): Pair<List<Char>, Direction> = listOf(targetChar) to Direction.SCROLL_DOWN
}
