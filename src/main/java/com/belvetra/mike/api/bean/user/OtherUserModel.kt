/*
 * Holds a user's profile, relation flags and account figures, each property tied by Gson's
 * @SerializedName to its snake_case JSON key. Because of these annotations, a Kotlin property can
 * be renamed without changing the JSON it maps to. It has no behaviour beyond what Kotlin
 * generates for a data class.
 */
package com.belvetra.mike.api.bean.user

import com.google.gson.annotations.SerializedName
import com.tencent.qcloud.tim.uikit.im.util.bean.room.DecorationModel

/**
 * Gson builds this class without calling its constructor, because the class has no no-argument
 * constructor. So a key missing from the JSON leaves its field at the JVM default (0, false or
 * null), not the Kotlin default. The defaults room_id = 0 and firstchargeflag = -1 apply only when
 * Kotlin code calls the constructor and leaves out those two arguments. The var properties can be
 * changed after parsing. The generated equals, hashCode and copy cover every constructor property,
 * so changing one changes the hash of an instance kept in a hash-based set or map.
 */
data class OtherUserModel(
    @SerializedName("user_id")
    val userId: Long?,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("pretty_id")
    val prettyId: Long,
    @SerializedName("background_images")
    val backgroundImages: String,
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("constellation")
    val constellation: String,
    @SerializedName("dm_status")
    val dmStatus: Int,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("is_attention")
    var isAttention: Int,
    @SerializedName("is_attentioned")
    var isAttentioned: Int,
    @SerializedName("level_id")
    val levelId: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("online_status")
    val onlineStatus: Int,
    @SerializedName("sign")
    val sign: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("room_id")
    val room_id: Long=0,
    @SerializedName("room_type")
    var room_type: Int,
    @SerializedName("first_charge_pop_status")
    var first_charge_pop_status: Int,
    @SerializedName("first_charge_flag")
    var firstchargeflag: Int=-1,
    @SerializedName("pay_gift_flag")
    var payGiftFlag: Int,
    @SerializedName("next_level_experience")
    var next_level_experience: Int,
    @SerializedName("experience")
    var experience: Int,
    @SerializedName("diamond")
    var diamond: Int,
    @SerializedName("gold")
    var gold: Int,
    @SerializedName("host_coin")
    var hostCoin: Int,
    @SerializedName("script_num")
    var script_num: Int,
    @SerializedName("start_num")
    var start_num: Int,
    @SerializedName("credit_score")
    var credit_score: Int,
    @SerializedName("create_time")
    var create_time: Int,
    @SerializedName("own_script_num")
    var own_script_num: Int,
    @SerializedName("play_script_num")
    var play_script_num: Int,
    @SerializedName("collect_script_num")
    var collect_script_num: Int,
    @SerializedName("decoration_list")
    var decorationList: List<DecorationModel>,
    @SerializedName("host_auth_status")
    var hostAuthStatus: Int,
    @SerializedName("user_certification_status")
    var userCertificationStatus: Int,
    @SerializedName("room_has_password")
    var roomHasPassword: Int,
    @SerializedName("mvp_num")
    var mvpNum: Int,
    @SerializedName("count")
    var count: Int,
    @SerializedName("task_num")
    var taskNum: Int,
    @SerializedName("black_flag")
    val isblack: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_owner")
    val isOwner: Boolean,
    @SerializedName("is_admin")
    val isAdmin: Boolean,
    @SerializedName("city")
    val city: String,
    @SerializedName("is_voice_closed")
    var isVoiceClosed: Boolean,
    @SerializedName("is_shut")
    var isShut: Boolean,
    @SerializedName("disable_pay")
    var disablePay: Boolean
)
