/*
 * Same five fields as BindCode in another order, so destructuring positions differ.
 */
package com.belvetra.sfb.api.bean

data class BindUserInfo(
    val avatar: String,
    val gender: Int,
    val nickname: String,
    val user_id: Int,
    val role: Int
)
