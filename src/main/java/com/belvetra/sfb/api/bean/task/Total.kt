/*
 * Gson-mapped task record with its stages and a trigger count; all-default parameters let missing
 * JSON keys keep these empty values.
 */
package com.belvetra.sfb.api.bean.task

import com.google.gson.annotations.SerializedName

data class Total(
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("stages")
    var stages: List<Stage> = emptyList(),
    @SerializedName("trigger_num")
    var triggerNum: Int = 0
)
