/*
 * The requesting user's own ranking entry, which Gson reads from the "self" key of ListRankModel.
 */
package com.belvetra.sfb.api.bean.rank

import com.google.gson.annotations.SerializedName

/**
 * Fields, defaults and JSON keys repeat RankModel's one for one but live in a separate type, so a
 * key changed in one class is not seen by the other; as there, missing keys stay zero or empty.
 */
data class RankSelf(
        @SerializedName("avatar")//头像
        var avatar: String = "",
        @SerializedName("champion")//冠军次数
        var champion: Int = 0,
        @SerializedName("gender")//性别
        var gender: Int = 0,
        @SerializedName("integral")//积分
        var integral: Int = 0,
        @SerializedName("nickname")//昵称
        var nickname: String = "",
        @SerializedName("plays")//比赛次数
        var plays: Int = 0,
        @SerializedName("user_id")//用户ID
        var userId: Long = 0L,
        @SerializedName("class")//user的等级
        var classStar: Int = 0,
        @SerializedName("star")//user的星星数
        var starCount: Int = 0,
        @SerializedName("value")
        var value: Int = 0

)
