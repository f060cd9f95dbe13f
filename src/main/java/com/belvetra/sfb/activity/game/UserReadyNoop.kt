/*
 * Callback with an empty body, so invoking it does nothing.
 */
package com.belvetra.sfb.activity.game

val UserReadyNoop :() -> Unit = {

}
