/*
 * Gson maps the JSON keys user_id and incr_funds onto this model.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class GotBrandFounds(
    @SerializedName("user_id")
    var userId: Long,

    @SerializedName("incr_funds")
    var incrFunds: Int,
)
