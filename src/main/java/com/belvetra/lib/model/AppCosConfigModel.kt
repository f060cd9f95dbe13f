/*
 * Gson-mapped read-only model of a storage configuration reply: bucket name and region, start and
 * expiry times, secret id, key and session token, plus host and path.
 */
package com.belvetra.lib.model

import com.google.gson.annotations.SerializedName

/**
 * The explicit serialized names keep the JSON mapping fixed if a property is renamed; Gson does
 * not enforce the non-null types.
 */
data class AppCosConfigModel(
    @SerializedName("bucket_name")
    val bucket_name  : String,
    @SerializedName("bucket_region")
    val bucket_region  : String,
    @SerializedName("start_time")
    val start_time    : Long,
    @SerializedName("expired_time")
    val expired_time   : Long,
    @SerializedName("expire_second")
    val expire_second   : Int,
    @SerializedName("expiration")
    val expiration  : String,
    @SerializedName("request_id")
    val request_id  : String,
    @SerializedName("tmp_secret_id")
    val tmp_secret_id  : String,
    @SerializedName("tmp_secret_key")
    val tmp_secret_key  : String,
    @SerializedName("session_token")
    val session_token  : String,
    @SerializedName("host")
    val host : String,
    @SerializedName("path")
    val path  : String
)
