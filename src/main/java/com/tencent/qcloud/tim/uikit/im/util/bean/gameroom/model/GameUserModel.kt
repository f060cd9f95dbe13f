package com.tencent.qcloud.tim.uikit.im.util.bean.gameroom.model

// Constructor arguments are accepted but not stored.
open class GameUserModel(
    avatar: String = "",
    level: Int = 0,
    seat: Int = 0,
    nickname: String = "",
    score: Int = 0,
    coins: Long = 0L
) {}
