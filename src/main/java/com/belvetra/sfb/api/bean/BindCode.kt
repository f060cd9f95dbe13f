/*
 * Without annotations, any JSON mapping must use property names as written, such as user_id.
 */
package com.belvetra.sfb.api.bean

data class BindCode(
    val user_id: Int,
    val avatar: String,
    val nickname: String,
    val gender: Int,
    val role: Int
)
