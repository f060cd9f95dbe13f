/*
 * Callback taking no arguments whose empty body makes invoking it have no effect.
 */
package com.belvetra.sfb.activity.game

val GameActivityOnGmSothebysSettleActoinBoard1_1 :() -> Unit = {

}
