/*
 * Holds app version data decoded by Gson, with each property named exactly as its JSON key.
 */
package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName

/**
 * status is a plain integer, and nothing here gives its values a meaning.
 */
data class VersionModel(
    @SerializedName("app_version")
    val app_version: String,
    @SerializedName("app_download_url")
    val app_download_url: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("description")
    val description: String
)
