/*
 * Same Int-plus-String shape as Round1MePutCardEvent, but a distinct class, so instances never
 * compare equal.
 */
package com.belvetra.sfb.api.bean.event

data class Round1PriceEvent(val type:Int, val data:String)
