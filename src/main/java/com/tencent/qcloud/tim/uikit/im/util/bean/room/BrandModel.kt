package com.tencent.qcloud.tim.uikit.im.util.bean.room

/**
 * A card as the room payloads carry it: its key string (as in "brands", "hand_brands").
 */
typealias BrandModel = String
