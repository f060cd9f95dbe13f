package com.belvetra.sfb.api.bean.home

/**
 * Unlike RoomUser, this model is not Serializable, so it cannot travel as a Serializable extra.
 */
data class RaceModel(
        val background_pic: String,//          背景图
        val bankruptcy_deduction: Int,//          破产回收比例
        val max_coin: Long,//          金币上限
        val min_coin: Long,//          最小携带金币
        val min_play: Int,//          最小多少倍才能出牌
        val open_status: Int,//          是否开放给用户 (0开放 1关闭)
        val tickets: Int,//          入场券 不需要则为0
        val times: Int,//          倍数
        val name: String//          房间名称
)
