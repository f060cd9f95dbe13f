/*
 * Holds a mic mode change payload. Every parameter has a default, so there is a no-argument
 * constructor, and Gson leaves a missing "mod" or "seq" at 0.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.basicroom

import com.google.gson.annotations.SerializedName

data class BasicRoomMicModeChange (
        @SerializedName("mod") var mod:Int = 0,
        @SerializedName("seq") var seq:Int = 0
)
