package com.tencent.qcloud.tim.uikit.im.util.bean.gameroom.model

// Constructor arguments are accepted but not stored.
open class GameUserModel(
    avatar: String = "",
    seat: Int = 0,
    level: Int = 0,
    name: String = "",
    type: Int = 0,
    userId: Long = 0L
) {}
