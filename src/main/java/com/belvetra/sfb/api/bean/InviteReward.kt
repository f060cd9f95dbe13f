/*
 * Groups the rewards that belong to one invite stage number.
 */
package com.belvetra.sfb.api.bean

data class InviteReward(
    val rewards: List<Reward>,
    val stage: Int
)
