/*
 * Pairs a Long gold_coin count with an Int black value, both read-only once built.
 */
package com.belvetra.sfb.api.bean

data class Sfb(
    val gold_coin: Long,
    val black:Int
)
