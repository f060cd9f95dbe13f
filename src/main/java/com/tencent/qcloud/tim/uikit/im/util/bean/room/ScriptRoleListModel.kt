/*
 * Holds the player count and the list of role details from the player and roles keys;
 * Serializable.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScriptRoleListModel(
    @SerializedName(value = "player")
    val player: Int,
    @SerializedName(value = "roles")
    val roles: List<ScriptRoomRoleModel>
): Serializable
