/*
 * Callback with an empty body; invoking it performs no work and returns Unit.
 */
package com.belvetra.sfb.activity.game

val GameActivityOnResume1_1 :() -> Unit = {

}
