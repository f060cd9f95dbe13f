/*
 * Gson-mapped entry pairing one user's id with the brand strings listed under outs_brands.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class CmdGmSothebysOutsBrandUserModel(
    @SerializedName("user_id")
    var userId: Long,
    @SerializedName("outs_brands")
    var outsBrands: MutableList<String>
)
