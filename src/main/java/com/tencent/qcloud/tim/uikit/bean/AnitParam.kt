/*
 * Gson model holding a text value serialized under the key textMessag.
 */
package com.tencent.qcloud.tim.uikit.bean

import com.google.gson.annotations.SerializedName

data class AnitParam(
    @SerializedName("textMessag")
    var textMessag: String = ""
)
