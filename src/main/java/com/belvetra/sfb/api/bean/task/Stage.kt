package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

/**
 * Gson response model for one stage of a task; keys absent from the JSON keep these defaults.
 */
data class Stage(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("rewards")
    var rewards: List<Reward> = emptyList(),
    @SerializedName("stage")
    var stage: Int = 0,
    @SerializedName("status")
    var status: Int = 0
) {
    /**
     * Overrides the generated equality, so two stages with the same name compare equal even when
     * their stage, status or rewards differ.
     */
    override fun equals(other: Any?): Boolean {
        // Stages are considered equal when their names match
        return other is Stage && name == other.name
    }

    override fun hashCode(): Int {
        // Hash only the name, matching equals
        return name.hashCode()
    }
}
