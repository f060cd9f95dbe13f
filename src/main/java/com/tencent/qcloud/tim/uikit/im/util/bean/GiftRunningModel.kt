package com.tencent.qcloud.tim.uikit.im.util.bean

import com.google.gson.annotations.SerializedName

/**
 * description: 礼物 RunningModel
 */
data class GiftRunningModel(
    /**
     * 道具信息
     */
    @SerializedName(value="prop_info")
    var propInfo: PropInfo,

    /**
     * 接受者列表
     */
    @SerializedName(value="receivers")
    var receivers: List<Receiver>,

    /**
     * 是否重复
     */
    @SerializedName(value="repeat")
    var repeat: Int = 0,

    /**
     * 房间信息
     */
    @SerializedName(value="room_info")
    var roomInfo: RoomInfo,

    /**
     * 发送者
     */
    @SerializedName(value="sender")
    var sender: Sender
)
