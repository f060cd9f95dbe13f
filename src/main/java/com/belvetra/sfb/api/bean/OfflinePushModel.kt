/*
 * Gson maps the snake_case jump_* JSON keys onto these camelCase properties.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * The path, status, words and params fields are strings, while platform and type are integer
 * codes.
 */
data class OfflinePushModel(
    @SerializedName("jump_path")
    var jumpPath: String,
    @SerializedName("jump_status")
    var jumpStatus: String,
    @SerializedName("jump_words")
    var jumpWords: String,
    @SerializedName("jump_params")
    var jumpParams: String,
    @SerializedName("jump_platform")
    var jumpPlatform: Int,
    @SerializedName("jump_type")
    var jumpType: Int
)
