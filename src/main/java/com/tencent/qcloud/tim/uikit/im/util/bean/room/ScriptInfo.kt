package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//剧本库
data class ScriptInfo (
    /**轮播图*/
    @SerializedName("script_video_cover") var scriptVideoCover: String = "",

    @SerializedName("reserve_room_num") var reserveRoomNum: Int = 0,

    @SerializedName("script_video") var scriptVideo: String = "",

    /**自动匹配房间类型(1:标准房间 2:付费房间)*/
    @SerializedName("matcher_play_type") var matcher_play_type:Int = 0,

    /** false:只支持标准房  true:支持付费房 */
    /**是否支持付费房（玩家支持）*/
    @SerializedName("is_pay_all_script") var is_pay_all_script:Boolean = false,
    /**无主持答案*/
    @SerializedName("need_host") val needHost: Boolean = false,
    /**无法到场主持*/
    @SerializedName("host_type") val hostType: Int = 0,
    /**作者*/
    @SerializedName("authors") val authors: List<String> = ArrayList(),
    /**介绍图*/
    @SerializedName("background") val background: String = "",
    /**封面*/
    @SerializedName("cover") var cover: String = "",
    /**支持的用户类型 -1:不用管身份 0：玩家 1：主持*/
    @SerializedName("play_type") var play_type: Int = 0,
    /**推荐价格-货币*/
    @SerializedName("currency") val currency: Int = 0,
    /**简介*/
    @SerializedName("desc") var desc: String? = "",
    /**时长 分钟*/
    @SerializedName("duration") val duration: Int = 0,
    /**pvp时的地图信息路径*/
    @SerializedName("game_addr") val gameAddr: String = "",
    /**数据库ID*/
    @SerializedName("id") var id: String = "",
    /**难度系数*/
    @SerializedName("level") val level: Int = 0,
    /**剧本名字*/
    @SerializedName("name") var name: String = "",
    /**1:纸上谈兵2:默认-需要最小玩家数量*/
    @SerializedName("need_player") val needPlayer: Int = 0,
    /**评分*/
    @SerializedName("rating") val rating: Float = 0f,
    /**全本价格*/
    @SerializedName("pay_all_price") val payAllPrice: Long = 0,
    /**全本划线价格*/
    @SerializedName("pay_all_underlined_price") val payAllUnderLinedPrice: Long = 0,
    /**标准价格*/
    @SerializedName("standard_price") val standardPrice: Long = 0,
    /**标准划线价格*/
    @SerializedName("standard_underlined_price") val standardUnderlinedPrice: Long = 0,
    /**简介*/
    @SerializedName("summary") val summary: String? = "",
    /**剧本网络资源地址 json*/
    @SerializedName("android_resource") val resource: String = "",
    /**资源md5*/
    @SerializedName("resource_md5") val resourceMd5: String = "",
    /**0: 纸上谈兵 1:硬核推理 2:情感沉浸 3:欢乐治愈 4:阵营对抗 5:主持实验*/
    @SerializedName("theme") val theme: Int = 0,
    /**剧本类型 1:数据剧本 2:线下剧本没有动态事件和任务关联 3:PVP剧本*/
    @SerializedName("type") val type: Int = 0,

    /**1:标准房(默认) 2:付费房(全剧本)*/
    @SerializedName("pay_type")  var payType:Int = -1,
    /**可选价格*/
    @SerializedName("players") val players: List<Int>? = ArrayList(),
    /**角色*/
    @SerializedName("roles") val roles: List<ScriptRoleListModel>? = ArrayList(),
    @SerializedName("script_room_num") val scriptRoomNum: Int = 0,
    @SerializedName("video") val video: String? = "",
    /**是否强制开囤代开全本*/
    @SerializedName("is_threshold") val is_threshold:Boolean? = false,
    @SerializedName("rating_num") val rating_num: Int = 0,
    @SerializedName("rating_level") val rating_level: Float = 0f,
    /***
     * 自定义是否主持
     * true：有主持
     * false：无主持
     * */
    @SerializedName("custom_need_host") var customNeedHost:Boolean = false,
    /**
     * 自定义玩家数量
     * 0:无需玩家
     * -1:无限制
     * 玩家数量:具体数字
     * */
    @SerializedName("custom_player_count") var customPlayerCount:Int = -1,
    /**
     * 主持手册
     * */
    @SerializedName("host_manual") val hostManual: ScriptHostManualModel? = null,

    @SerializedName("is_beginner") val isBeginner: Boolean = false,

    @SerializedName("script_type") val scriptType: Int = 0

) :Serializable
