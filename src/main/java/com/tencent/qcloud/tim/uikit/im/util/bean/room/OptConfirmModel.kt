/*
 * Records whether the user with the given id confirmed, read from the user_id and is_ok keys.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class OptConfirmModel(
    /**
     * user_id
     */
    @SerializedName("user_id")
    val userId: Long,
    /**
     * 是否确认
     */
    @SerializedName("is_ok")
    val isOk: Boolean
)
