/*
 * Models a user profile that Gson deserializes, binding each property to its JSON key via
 * @SerializedName.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so missing keys give null Strings and zero numbers. decorationList
 * elements arrive as Gson's generic maps, Doubles or strings, and isAttention is an Int.
 */
data class EE(
        @SerializedName("id")
        val id: Int,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("gender")
        val gender: Int,             //0=保密,1=男,2=女
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("level")
        val level: Int,
        @SerializedName("birthday")
        val birthday: String,
        @SerializedName("constellation")
        val constellation: String,
        @SerializedName("city")
        val city: String,
        @SerializedName("decoration_list")
        val decorationList: List<Any>,
        @SerializedName("is_owner")
        val isOwner: Boolean,
        @SerializedName("is_admin")
        val isAdmin: Boolean,
        @SerializedName("is_attention")
        val isAttention: Int
)
