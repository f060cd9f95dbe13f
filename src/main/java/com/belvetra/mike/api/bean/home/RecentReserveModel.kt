package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName

/**
 * 最近一条预约
 */
data class RecentReserveModel(
    @SerializedName("room_id")
    val roomId : Long,
    @SerializedName("reserve_time")
    val reserveTime: Long,
    @SerializedName("script_name")
    val scriptName: String
)
