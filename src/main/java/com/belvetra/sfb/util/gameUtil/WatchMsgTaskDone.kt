/*
 * An empty no-argument callback; invoking it has no effect.
 */
package com.belvetra.sfb.util.gameUtil

val WatchMsgTaskDone: () -> Unit = { }
