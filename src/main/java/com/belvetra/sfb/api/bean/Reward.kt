/*
 * Holds one reward's goods details; only isGet is a var, so it alone can change after
 * construction.
 */
package com.belvetra.sfb.api.bean

data class Reward(
    val expired: Int,
    val goods_animation_url: String,
    val goods_desc: String,
    val goods_id: Int,
    val goods_name: String,
    val goods_num: Int,
    val goods_pic_url: String,
    val goods_type: Int,
    var isGet:Boolean
)
