/*
 * One ranked user as Gson reads it from an element of the "users" array, with each property bound
 * to its JSON key by annotation.
 */
package com.belvetra.sfb.api.bean.rank

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and any key absent from the
 * JSON keeps zero or an empty string; "class" is read into classStar because class is a reserved
 * word in Kotlin.
 */
data class RankModel(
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
