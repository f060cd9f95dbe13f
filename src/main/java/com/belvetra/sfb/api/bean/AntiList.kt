/*
 * Gson model pairing an id, key name and description with a list of words, read from snake_case
 * JSON keys.
 */
package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

data class AntiList(
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("key_name")
    var keyName: String = "",
    @SerializedName("word_list")
    var wordList: List<String> = listOf()
)
