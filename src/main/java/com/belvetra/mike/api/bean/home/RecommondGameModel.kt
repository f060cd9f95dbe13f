/*
 * Holds one recommended game entry, which Gson fills from the JSON key named in each annotation.
 */
package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.ScriptInfo

/**
 * The player counts arrive as strings, so they must be parsed before any arithmetic or comparison.
 * Only scriptInfo is typed nullable.
 */
data class RecommondGameModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("owner")
    val owner: String,
    @SerializedName("owner_avatar")
    val ownerAvatar: String,
    @SerializedName("ready_player")
    val readyPlayer: String,
    @SerializedName("need_player")
    val needPlayer: String,
    @SerializedName("script_info")
    val scriptInfo: ScriptInfo?
)
