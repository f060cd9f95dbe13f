/*
 * Holds one launch event record as flat string fields that Gson maps to and from JSON through each
 * SerializedName key; every field starts as an empty string, so an unset field still appears in
 * serialized output with an empty value rather than being left out.
 */
package com.belvetra.sfb.api.bean.pointconfig

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, the class can be built with no arguments and
 * its var fields filled in afterwards.
 */
data class PointLaunchEvent(

    @SerializedName("log_type")
    var log_type:String = "",
    //包名
    @SerializedName("packageName")
    var packageName:String="",
    //应用版本号
    @SerializedName("appVersion")
    var appVersion : String="",
    // 渠道值
    @SerializedName("channel")
    var channel : String="",
    //设备号
    @SerializedName("deviceId")
    var deviceId : String="",
    //事件类型
    @SerializedName("eventName")
    var eventName : String="",
    //事件发生时间
    @SerializedName("eventTime")
    var eventTime : String="",
    //机器品牌
    @SerializedName("deviceBrand")
    var deviceBrand : String="",
    //机型
    @SerializedName("deviceModel")
    var deviceModel : String="",
    //操作系统版本
    @SerializedName("systemType")
    var systemType : String="",
    //分辨率
    @SerializedName("resolution")
    var resolution : String="",
    @SerializedName("network")
    var network : String="",
    //session
    @SerializedName("session")
    var session : String="",
    //扩展字段
    @SerializedName("ext1")
    var ext1 : String="",
    //序列化为 "ext3"
    @SerializedName("ext3")
    var ext4:String="",
    @SerializedName("ext2")
    var ext2 : String="",
)
