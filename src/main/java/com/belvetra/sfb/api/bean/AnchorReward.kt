/*
 * Holds a list of rewards together with an integer stage.
 */
package com.belvetra.sfb.api.bean

data class AnchorReward(
    val rewards: List<Reward>,
    val stage: Int
)
