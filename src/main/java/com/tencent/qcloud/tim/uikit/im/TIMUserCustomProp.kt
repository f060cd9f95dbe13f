/*
 * Holds a user's chat bubble and avatar frame dress-up values.
 */
package com.tencent.qcloud.tim.uikit.im

data class TIMUserCustomProp(
  var dress_chat_pop:String = "",//头像气泡
  var dress_avatar_frame:String = "",//头像挂件
)
