/*
 * Describes one carousel banner that Gson decodes: its image and video addresses, its name, and
 * jump fields for where and how a tap leads.
 */
package com.belvetra.mike.api.bean.home

import com.google.gson.annotations.SerializedName

data class BannerModel(
    /**
     * 轮播图URL
     */
    @SerializedName("pic_url")
    val url: String,

    /**
     * 主键ID
     */
    @SerializedName("id")
    val id: Int,

    /**
     * 跳转路径
     */
    @SerializedName("jump_path")
    val jumpPath: String,

    /**
     * 跳转状态
     */
    @SerializedName("jump_status")
    val jumpStatus: Int,

    /**
     * 跳转方式
     */
    @SerializedName("jump_type")
    val jumpType: Int,

    /**
     * 跳转文案.
     */
    @SerializedName("jump_words")
    val jumpWords: String,

    /**
     * 跳转平台
     */
    @SerializedName("jump_platform")
    val jumpPlatform: Int,

    /**
     * 跳转参数
     */
    @SerializedName("jump_params")
    val jumpParams: String,

    /**
     * 位置标识
     */
    @SerializedName("positon_id")
    val position: Int,

    /**
     * 轮播图视频地址
     */
    @SerializedName("video_url")
    var videoUrl: String,

    /**
     * 轮播图名称
     */
    @SerializedName("name")
    var name: String
    )
