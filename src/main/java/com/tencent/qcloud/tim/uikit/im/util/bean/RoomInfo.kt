/*
 * Gson binds the JSON keys id, name and type to this room record.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class RoomInfo(
    @SerializedName("id") var id : Int = 0,
    @SerializedName("name") var name : String,
    @SerializedName("type") var type : Int = 0
)
