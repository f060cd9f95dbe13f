/*
 * Holds one room's game record: its mode, its start and end times as Longs, and a details list
 * that Gson fills with RecordDetails entries.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

data class RecordsListModel(
    @SerializedName("room_id")
    val roomId: Long,
    @SerializedName("game_mode")
    val gameMode: Int,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("details")
    val details: List<RecordDetails>
)
