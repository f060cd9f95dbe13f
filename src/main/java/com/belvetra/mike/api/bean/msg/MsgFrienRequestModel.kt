/*
 * Holds one friend request message, with Gson mapping the avatar, id, msg and name JSON keys onto
 * non-null strings.
 */
package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

data class MsgFrienRequestModel(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("name")
        val name: String
)
