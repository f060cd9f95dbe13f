/*
 * Holds the task, sign-in, message and coin counts that Gson parses from JSON. A missing key
 * leaves its field at 0.
 */
package com.belvetra.sfb.api.bean.login

import com.google.gson.annotations.SerializedName

data class TaskDot(

    @SerializedName("task")
    var task: Int = 0, //0默认 / 1有任务需要完成
    @SerializedName("message")
    var messageCount: Int = 0, //消息红点数量
    @SerializedName("sign_in")
    var SignIn: Int = 0, // 0默认 / 1签到任务需要完成
    @SerializedName("num")
    var goidNum : Int = 0    //金币数量
)
