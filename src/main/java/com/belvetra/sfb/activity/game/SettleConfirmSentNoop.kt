/*
 * Response handler for the settlement confirmation that ignores the result.
 */
package com.belvetra.sfb.activity.game

val SettleConfirmSentNoop:(Void?) -> Unit = {

}
