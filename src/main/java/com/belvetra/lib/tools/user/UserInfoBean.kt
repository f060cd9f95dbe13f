/*
 * Holds an account's login session (token, expiry stamps) and profile, wallet and status fields,
 * mapped from JSON keys by Gson's @SerializedName and Serializable so the whole bean can be passed
 * or stored through Java serialization. Identity rests on user_id alone: the equality and hash
 * overrides below ignore every other field. So two copies of the same account with different
 * tokens or nicknames count as one in sets and map keys.
 */
package com.belvetra.lib.tools.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 帐号信息
data class UserInfoBean (

        // 登录信息
        @SerializedName("token")
        var token: String,
        @SerializedName("user_id")
        var user_id: Long,
        @SerializedName("need_update_info")
        val need_update_info: Int,
        @SerializedName("bind_phone")
        val bind_phone: Int,

        // 个人信息
        @SerializedName("nickname")
        var nickname: String,
        @SerializedName("gender")
        var gender: Int,
        @SerializedName("avatar")
        var avatar: String,
        @SerializedName("birthday")
        val birthday: String,
        @SerializedName("status")
        var status: Int,
        @SerializedName("sign")
        val sign: String,

        @SerializedName("city_name")
        val city_name: String,
        @SerializedName("background_images")
        val background_images: String,

        @SerializedName("constellation")
        val constellation: String,
        @SerializedName("next_level_experience")
        val next_level_experience: Int,
        @SerializedName("refresh_expire")
        var refresh_expire: Long,
        var timeout_time: Long = 0,
        @SerializedName("expire")
        var expire: Long,
        @SerializedName("level_id")
        val level_id: Int,
        @SerializedName("diamond")
        val diamond: Long,
        @SerializedName("gold")
        val gold: Long,

        @SerializedName("online_status")
        var onlineStatus: Int = 0,  //在线状态
        @SerializedName("following")
        var following: Int = 0,
        @SerializedName("wechat_nickname")
        var wechat_nickname: String = "",
        @SerializedName("phone")
        var phone: String = "",
        @SerializedName("auth_status")
        var authStatus: Int = 0,
        @SerializedName("credit")
        var credit: Int = 0,
        @SerializedName("class")
        var userClass: Int = 0,
        @SerializedName("star")
        var userStar: Int = 0,
        @SerializedName("integral")
        var integralTotal: Int = 0,
        @SerializedName("next_grade_integral")
        var nextGradeIntgral: Int = 0,
        @SerializedName("black")
        var blackStatue: Int = 0,

        @SerializedName("wealth")
        var wealth: Wealth,
        @SerializedName("charm")
        var charm: Charm,
        @SerializedName("remember_card_expired") //每日登记失效时间戳
        var cardExpredTimeStmp: Int = 0,
        @SerializedName("blacked")
        var blacked: Int = 0,               //是否被拉黑
        @SerializedName("credit_level")
        var credit_level: Int = 0,          //信用等级
        @SerializedName("charm_rank")
        var charmRank: Int = 0,
        @SerializedName("user_type")
        var userType: Int = 0,

        @SerializedName("unlock_advance")
        var unLockAdvance: Int = 0,         //解锁画质列表
        @SerializedName("supplementary_num")
        var signCardNum: Int = 0,           //登记卡数量

        ): Serializable {
   // Replaces the data-class equals that would compare every property. A null or non-UserInfoBean
   // argument makes the safe cast yield null, and user_id == null is false. Example: beans with
   // user_id 42 but tokens "a" and "b" are equal; a bean with user_id 43 is not.
   override fun equals(other: Any?): Boolean {
      return user_id == (other as? UserInfoBean)?.user_id
   }

   // Kept in step with equals, so beans with the same user_id share a hash. Editing nickname,
   // token or other fields leaves the hash unchanged, but changing user_id on a bean already held
   // in a hash set or map strands it under its old bucket.
   override fun hashCode(): Int {
      return user_id.hashCode()
   }
}
