/*
 * Response handler for a pass request; it ignores the response entirely.
 */
package com.belvetra.sfb.activity.game

val OnePricePassSentNoop :(Void?) -> Unit = {

}
