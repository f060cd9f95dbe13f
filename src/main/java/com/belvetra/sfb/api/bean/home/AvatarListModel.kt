package com.belvetra.sfb.api.bean.home

import com.google.gson.annotations.SerializedName

/** The default avatars offered to choose from. */
data class AvatarListModel(
    @SerializedName("list")
    var list: List<String> = arrayListOf()
)
