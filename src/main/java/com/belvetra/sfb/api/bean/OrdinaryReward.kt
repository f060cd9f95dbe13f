/*
 * Groups a list of Reward entries under an integer stage number.
 */
package com.belvetra.sfb.api.bean

data class OrdinaryReward(
    val rewards: List<Reward>,
    val stage: Int
)
