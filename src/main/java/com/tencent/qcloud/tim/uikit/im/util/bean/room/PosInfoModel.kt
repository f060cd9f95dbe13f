/*
 * Describes one position by its number, whether it is ready, the user in it, and the ids whose
 * microphone is closed.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName
import com.belvetra.lib.tools.user.UserInfoBean
import java.io.Serializable

/**
 * userInfo may be null when no user holds the position. micCloseUsers is read from the
 * mai_close_users key.
 */
data class PosInfoModel (
    @SerializedName("pos")
    var pos: Int,
    /**
     * 是否准备
     */
    @SerializedName("is_ready")
    var isReady: Boolean,
    /**
     * 用户信息
     */
    @SerializedName("user_info")
    var userInfo: UserInfoBean?,

    /**
     * 静音用户 userId
     */
    @SerializedName("mai_close_users")
    var micCloseUsers: MutableList<Int>
) : Serializable
