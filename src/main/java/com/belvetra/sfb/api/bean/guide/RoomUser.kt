package com.belvetra.sfb.api.bean.guide

import com.belvetra.lib.tools.user.UserInfoBean
import java.io.Serializable

//房间用户基本信息
data class RoomUser(val list: List<UserInfoBean>) : Serializable {
}
