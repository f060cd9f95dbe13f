package com.belvetra.sfb.view.rollingtextview.strategy

/** Which way a character rolls to its new value. */
enum class Direction {
    SCROLL_UP,
    SCROLL_DOWN
}
