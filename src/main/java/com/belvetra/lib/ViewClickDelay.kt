package com.belvetra.lib

/**
 * Shared click debounce state: the last clicked view id (or object hash) and the time of that click.
 */
object ViewClickDelay {
    var hash: Int = 0
    var clickViewId: Int = 0
    var lastClickTime: Long = 0
    const val SPACE_TIME: Int = 500
}
