/*
 * Describes one operation log entry for Gson serialization, with each property bound to a JSON key
 * by SerializedName. The defaults make a no-argument instance an operation-type entry whose
 * deviceId and eventTime are computed fresh on each construction, with the remaining fields empty
 * or zero until set.
 */
package com.belvetra.sfb.api.bean.pointconfig

import com.blankj.utilcode.util.DeviceUtils
import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.getUTCTimeStr

/**
 * Payload keys come from the SerializedName values, so Kotlin properties can be renamed without
 * changing the JSON.
 */
data class PointOperationEvent(

    @SerializedName("log_type")
    var log_type: String = PointType.TYPE_OPERATION,

    @SerializedName("channel") var channel: String = "",

    //Device identification
    @SerializedName("deviceId") var deviceId: String = DeviceUtils.getUniqueDeviceId(),
    //Device time zone
    @SerializedName("timeZone") var timeZone: String = "",
    //Device time zone offset
    @SerializedName("timeZoneOffset") var timeZoneOffset: Int = 0,

    @SerializedName("pageName") var pageName: String = "",

    @SerializedName("pageUrl") var pageUrl: String = "",

    @SerializedName("pageViewTime") var pageViewTime: Long = 0,

    @SerializedName("prePageName") var prePageName: String = "",

    @SerializedName("eventName") var eventName: String = "",

    @SerializedName("eventType") var eventType: String = "",

    //UTC time(utc-0)
    @SerializedName("eventTime") var eventTime: String = getUTCTimeStr(),

    @SerializedName("ext1") var ext1: String = "",

    @SerializedName("ext2") var ext2: String = "",

    @SerializedName("ext7") var ext7: String = ""

    )
