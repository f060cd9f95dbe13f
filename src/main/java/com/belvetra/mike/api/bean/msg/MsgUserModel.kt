/*
 * Holds a page of User entries, where has_more signals further pages and list may be null.
 */
package com.belvetra.mike.api.bean.msg

import com.google.gson.annotations.SerializedName

data class MsgUserModel(
    @SerializedName("total")
    var total: Int,
    @SerializedName("has_more")
    val has_more: Boolean,
    @SerializedName("list")
    val list: List<User>?
)
