/*
 * Gson-mapped pair of a "type" string and a nested "reback_bean" CommentReBackBean payload.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

data class CommentInfoWithTypeBean(
    @SerializedName("type")
    var type:String,

    @SerializedName("reback_bean")
    var infoBean:CommentReBackBean
)
