/*
 * Holds one script record that Gson fills from JSON keys, some of them renamed (name becomes
 * script_name, rating becomes script_rate). Serializable lets the whole object pass through Java
 * serialization.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only players and is_threshold are nullable. is_threshold falls back to false only when the
 * Kotlin constructor is called without it.
 */
data class MyScriptModel(
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("script_id")
    val script_id: String,
    @SerializedName("name")
    val script_name: String,
    @SerializedName("rating")
    val script_rate: Float,
    @SerializedName("players")
    val players: List<Int>?,
    @SerializedName("currency")
    val currency: Int,
    @SerializedName("theme")
    val theme: Int,
    @SerializedName("cover")
    val cover: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("buy_time")
    val buy_time: Int,
    @SerializedName("collect_time")
    val collect_time: Int,
    @SerializedName("rating_num")
    val rating_num: Int,
    @SerializedName("play_time")
    val play_time: Int,
    @SerializedName("is_threshold")
    val is_threshold: Boolean? = false,
    @SerializedName("script_type")
    val scriptType: Int,

    ) : Serializable
