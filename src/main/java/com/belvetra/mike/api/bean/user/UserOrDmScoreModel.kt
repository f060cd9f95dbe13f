/*
 * Gson maps one score record: the user it belongs to, the score and its reason, and its creation
 * time.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null and have no defaults, so the JSON is expected to carry every key.
 */
data class UserOrDmScoreModel(
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("id")
    val id: String,
    @SerializedName("manage_id")
    val manageId: Int,
    @SerializedName("reason")
    val reason: String,
    @SerializedName("score")
    val score: Int,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("user_name")
    val userName: String
)
