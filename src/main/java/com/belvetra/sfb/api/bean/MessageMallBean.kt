package com.belvetra.sfb.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Description: 消息Model
 */
data class MessageMallBean(

	@SerializedName("attaches")
	var attaches: List<Attache> = emptyList(),

	@SerializedName("content")
	var content: String = "",

	@SerializedName("msg_id")
	var msgId: String = "",

	@SerializedName("status")
	var status: Int = 0,

	@SerializedName("title")
	var title: String = "",

	@SerializedName("user_id")
	var userId: Long = 0L
)
