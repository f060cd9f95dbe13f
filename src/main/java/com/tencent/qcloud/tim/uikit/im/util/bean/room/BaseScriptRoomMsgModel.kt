package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

//任务流程信息
data class BaseScriptRoomMsgModel(
        @SerializedName("seq") val seq: Int,
        @SerializedName("value") val value: String,
        @SerializedName("is_comment") val isComment: Boolean,
        @SerializedName("is_vote") val isVote: Boolean,
        @SerializedName("questionnaire_user") val questionnaireUser: List<Int>? = arrayListOf(),
        @SerializedName("questionnaire_addr") val questionnaireAddr: String,
        @SerializedName("quick_questionnaire_user") val quickQuestionnaireUser: List<Int>? = arrayListOf(),
        @SerializedName("quick_questionnaire_addr") val quickQuestionnaireAddr: String,//引导流程快速问卷链接
        @SerializedName("ban_wheat") var banWheat: Int, //是否同意用户连麦接上麦  0->不同意  1->同意
        @SerializedName("open_type") var openType: Int, //上麦的方式 0->只能用户申请 1->只能主播连麦 2->都可以
        @SerializedName("settle_flg") var settleFlg: Boolean = false, // 是否可进行结算 true：可以 false：不可以
        @SerializedName("start_game_flg") var startGameFlg: Boolean = false // 是否可开始游戏 true：可以 false：不可以
)
