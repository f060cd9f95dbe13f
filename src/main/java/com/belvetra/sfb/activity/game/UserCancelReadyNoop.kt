/*
 * No-argument callback whose empty body leaves invoking it without effect.
 */
package com.belvetra.sfb.activity.game

val UserCancelReadyNoop :() -> Unit = {

}
