/*
 * Mutable holder that pairs a vote count with a position index and a user id.
 */
package com.belvetra.sfb.view

data class VoteEntity(var vote: Int = 0, var posIndex: Int = 1, var userId: Long = 0L)
