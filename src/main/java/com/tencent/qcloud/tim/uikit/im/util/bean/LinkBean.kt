/*
 * Holds a link's jump settings. Gson reads and writes each snake_case JSON key, such as jump_path,
 * through the camelCase property named in its SerializedName annotation.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class LinkBean(
    @SerializedName("jump_path")
    val jumpPath: String,
    @SerializedName("jump_status")
    val jumpStatus: Int,
    @SerializedName("jump_type")
    val jumpType: Int,
    @SerializedName("jump_words")
    val jumpWords: String,
    @SerializedName("jump_platform")
    val jumpPlatform: Int,
    @SerializedName("jump_params")
    val jumpParams: String
)
