/*
 * Gson maps the icon, id, name, stages and trigger_num JSON keys onto these fields.
 */
package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

/**
 * A missing key keeps its default: an empty string, zero or an empty list.
 */
data class NonContinue(
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("stages")
    var stages: List<Stage> = listOf(),
    @SerializedName("trigger_num")
    var triggerNum: Int = 0
)
