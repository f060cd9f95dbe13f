/*
 * Holds one user's entry in a game start payload, mixing JSON-mapped fields with lists kept only
 * locally.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

/**
 * handWinsBrands and handToTalWinsBrands carry no SerializedName, so their empty-list defaults
 * apply only when Kotlin code builds the object; cardOpen reads the key enable_signer.
 */
data class GameStartUserInfoModel(
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("funds")
    var funds: Int,
    @SerializedName("hand_brands")
    val handBrands: MutableList<String>,
    var handWinsBrands: MutableList<String> = arrayListOf(),
    var handToTalWinsBrands: MutableList<String> = arrayListOf(),
    @SerializedName("enable_signer")
    val cardOpen: Boolean = false
    )
