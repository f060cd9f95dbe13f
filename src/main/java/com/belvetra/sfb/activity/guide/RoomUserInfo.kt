package com.belvetra.sfb.activity.guide

import com.tencent.qcloud.tim.uikit.im.util.bean.room.PosInfoModel

/** One seat of the restored tutorial room, carried by UserChangeEvent. */
class RoomUserInfo {
    var posInfoModel: PosInfoModel? = null
}
