/*
 * Event pairing a read-only Int type with a String data payload.
 */
package com.belvetra.sfb.api.bean.event

data class Round1MePutCardEvent(val type:Int, val data:String)
