/*
 * Holds one room-list entry parsed by Gson, each property bound to its JSON key via
 * @SerializedName. The eleven leading properties have no defaults, so the class has no no-argument
 * constructor and Gson builds it without running Kotlin defaults. Absent keys therefore leave
 * String properties null despite their non-null types, and numbers at zero.
 */
package com.belvetra.mike.api.bean.scriptroom

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their keys: ownerRank reads rank_top, obUser reads wait_num and
 * roomsStatus reads room_status. Match server JSON by key, not by property name.
 */
data class ScriptRoomListModel(
        /**
         * 大厅房间id
         */
        @SerializedName("id")
        val id: Long,

        /**
         * 大厅房间名称
         */
        @SerializedName("name")
        val name: String,

        /**
         * 是否允许上麦
         */
        @SerializedName("ban_wheat")
        val banWheat: Int,

        /**
         * 房主头像
         */
        @SerializedName("owner_avatar")
        val ownerAvatar: String,

        /**
         * 房主昵称
         */
        @SerializedName("owner_nickname")
        val ownerNickname: String,

        /**
         * 房主财富
         */
        @SerializedName("rank_top")
        val ownerRank: Int,

        /**
         * 是否加密
         */
        @SerializedName("is_encrypt")
        val isEncrypt: Boolean,

        /**
         * 参与游戏人数
         */
        @SerializedName("player")
        val player: Int,

        /**
         * 	最小游戏人数
         */
        @SerializedName("need_player")
        val needPlayer: Int,

        /**
         * 	房间状态
         */
        @SerializedName("room_status")
        val roomsStatus: Int,

        @SerializedName("game_status")
        val gameStatus: Int,

        /**
         * 在麦下的观察人数
         */
        @SerializedName("wait_num")
        var obUser: Int = 0,

        /**
         * 房主魅力
         */
        @SerializedName("charm_top")
        var ownerCharmRank: Int = 0,
        /**
         * 游戏模式
         */
        @SerializedName("game_mode")
        var gameMode: Int = 0,
        /**
         * 房间类型
         */
        @SerializedName("room_type")
        var roomType: Int = 0,
        @SerializedName("game_start_time")
        var gameStartTime: Int = 0
)
