/*
 * Carries a host manual as three JSON string lists (ending, process and truth), made Serializable
 * so instances can go through Java serialization.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScriptHostManualModel(
    @SerializedName("ending")
    val ending: List<String>,
    @SerializedName("process")
    val process: List<String>,
    @SerializedName("truth")
    val truth: List<String>
): Serializable
