package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * 背包礼物实体类
 */
data class BackUpList(@SerializedName("list") var props: List<BackUpInfo> = listOf())
