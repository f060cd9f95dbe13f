/*
 * Holds one script-room role parsed by Gson from JSON, and implements Serializable so Java
 * serialization can write it whole.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * originDraw is read from the vertical_drawing key and is the only field typed nullable, so
 * callers must handle a missing drawing.
 */
data class ScriptRoomRoleModel(
    @SerializedName("avatar") val avatar: String,
    @SerializedName("vertical_drawing") val originDraw: String?,
    @SerializedName("desc") val desc: String,
    @SerializedName("gender") val gender: Int,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String
) : Serializable
