/*
 * Gson maps a music-play event: a track's id and name, a sequence number and a user id.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicMusicPlayModel(
    @SerializedName("music_id")
    var musicId: Int = 0,
    @SerializedName("music_name")
    var musicName: String = "",
    @SerializedName("seq")
    var seq: Int = 0,
    @SerializedName("user_id")
    var userId: Long
)
