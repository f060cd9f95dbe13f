/*
 * Holds one article record that Gson builds from JSON, with each snake_case key mapped by
 * SerializedName onto a camelCase property.
 */
package com.belvetra.mike.api.bean.h5airticle

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON keep these zero or empty values.
 */
data class AirtcleModel(
    @SerializedName("category_id")
    var categoryId: Int = 0,
    @SerializedName("content")
    var content: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("introduction")
    var introduction: String = "",
    @SerializedName("order")
    var order: Int = 0,
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("title_icon")
    var titleIcon: String = "",
    @SerializedName("url")
    var url: String = ""
)
