/*
 * Pairs an option's content text with an integer right value.
 */
package com.belvetra.sfb.api.bean

data class Option(
    val content: String,
    val right: Int
)
