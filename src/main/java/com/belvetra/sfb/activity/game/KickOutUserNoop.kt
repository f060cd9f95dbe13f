/*
 * Callback whose empty body means invoking it has no effect at all.
 */
package com.belvetra.sfb.activity.game

val KickOutUserNoop :() -> Unit = {

}
