package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * description: 自定义信息Bean
 */
data class CustomMsgBean(

    /**
     * 命令
     */
    @SerializedName(value = "cmd")
    val cmd: String = "",

    /**
     * 参数
     */
    @SerializedName(value = "param")
    val param: JSONObject,
)
