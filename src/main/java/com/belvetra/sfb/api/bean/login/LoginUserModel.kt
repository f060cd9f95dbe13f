/*
 * Holds the profile of the logged-in user as Gson reads it from a JSON response, with each
 * property bound to its JSON key through SerializedName rather than its Kotlin name. Status flags
 * stay plain Int values, as the key comments show for 0/1 codes. The class implements
 * Serializable, so serializing an instance only succeeds if the nested Wealth and Charm objects
 * are Serializable too.
 */
package com.belvetra.sfb.api.bean.login

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.Charm
import com.belvetra.lib.tools.user.Wealth
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor on the
 * JVM; Gson can use it, and any key missing from the JSON then keeps its default, such as 0, an
 * empty string or a fresh Wealth or Charm. The JSON key "class" maps to userClass because class is
 * a Kotlin keyword. Being a data class, equals and copy cover every property, including the nested
 * wealth and charm objects.
 */
data class LoginUserModel(@SerializedName("class") var userClass:Int=0,
                          @SerializedName("star") var userStar:Int=0,
                          @SerializedName("integral") var integral:Int=0,
                          @SerializedName("next_grade_integral") var nextGradeIntgral:Int=0,
                          @SerializedName("avatar") var avatar:String="",
                          @SerializedName("champion") var champion:Int=0
                          ,@SerializedName("gender") var gender:Int=0,
                          @SerializedName("nickname") var nickname:String="",
                          @SerializedName("plays") var plays:Int=0,
                          @SerializedName("user_id") var userId:Long=0,
                          @SerializedName("invite_code") var inviteCode:String="",
                          @SerializedName("bust_num") var bustNumBer:Int=0,
                          @SerializedName("online_status") var onlineStatus:Int=0,
                          @SerializedName("following") var following:Int=0,
                          @SerializedName("wechat_nickname") var wechat_nickname:String="",
                          @SerializedName("phone") var phone:String="",
                          @SerializedName("auth_status") var authStatus:Int=0,
                          @SerializedName("credit") var credit: Int = 0,
                          @SerializedName("free_renaming") var freeNaming:Int = 0,
                          @SerializedName("renaming_card_num") var renamingCardNum: Int = 0,

                          //减少破产补贴次数
                          @SerializedName("reduce_bankruptcy_num") var reduce_bankruptcy_num: Int = 0,
                          //粉丝数
                          @SerializedName("follower_num") var followerNum:Int = 0,
                          //是否是黑名单用户
                          @SerializedName("black") var blackStatue:Int = 0,
                          //免密支付剩余时间
                          @SerializedName("remember_card_expired") var cardExpredTimeStmp:Int = 0,
                          //财富信息
                          @SerializedName("wealth") var wealth:Wealth = Wealth(),
                          //魅力
                          @SerializedName("charm") var charm:Charm = Charm(),
                          @SerializedName("blacked") var blacked:Int = 0, //0 正常，1黑名单用户

                          @SerializedName("charm_rank") var charmRank:Int = 0,//魅力榜排名
                          @SerializedName("unlock_advance") var unLockAdvance:Int = 0, //是否不需要等级解锁单间 1 不需要
                          @SerializedName("user_type") var userType:Int = 0, //0 不是演员；1，是演员通道
                          @SerializedName("credit_level") var credit_level: Int = 0,
                          @SerializedName("supplementary_num") // 补签卡
                          var signCardNum: Int = 0,
                          @SerializedName("is_admin") var isAdmin:Int = 0//是否是管理员
):Serializable
