/*
 * Holds one game snapshot decoded by Gson: a sequence number plus global, current-round and
 * settlement data.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * All three nested parts are nullable, so callers must handle payloads where any of them is
 * missing.
 */
data class GameDetailModel(
    @SerializedName("seq")
    var seq: Int,
    @SerializedName("global_data")
    var globalData: GlobalDataModel?,
    @SerializedName("cur_rounds_data")
    var curRoundsData: CurRoundsDataModel?,
    @SerializedName("rounds_settle_data")
    var roundsSettleData: List<RoundsSettleDataModel>?
)
