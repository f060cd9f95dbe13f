/*
 * Immutable flat record of one goods entry: expiry values, name, description, picture and
 * animation URLs, count, type and category Ints.
 */
package com.belvetra.sfb.api.bean.guide

data class Reward(
    val expired: Int,
    val expired_hour: Int,
    val goods_animation_url: String,
    val goods_desc: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_num: Int,
    val goods_pic_url: String,
    val goods_type: Int,
    val prop_cat: Int,
    val prop_child_cat: Int
)
