/*
 * Holds finish status, id and a MutableList of Reward that holders can change in place.
 */
package com.belvetra.sfb.api.bean.guide

data class NewerReward(
    val finish_status: Int,
    val id: Int,
    val rewards: MutableList<Reward>
)
