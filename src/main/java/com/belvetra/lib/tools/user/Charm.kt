/*
 * Gson maps JSON keys such as min_value onto these fields, and keys missing from the JSON keep the
 * zero or empty defaults.
 */
package com.belvetra.lib.tools.user

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Charm(
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("min_value")
    var minValue: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("value")
    var value: Int = 0
): Serializable
