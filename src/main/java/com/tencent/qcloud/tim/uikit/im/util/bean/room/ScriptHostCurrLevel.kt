/*
 * Gson fills a host's current level from the badge, experience, icon and title keys; with every
 * field defaulted, absent keys keep empty or zero values.
 */
package com.tencent.qcloud.tim.uikit.im.util.bean.room

import com.google.gson.annotations.SerializedName

data class ScriptHostCurrLevel (
  @SerializedName("badge")
  var badge: String = "",
  @SerializedName("experience")
  var experience: Int = 0,
  @SerializedName("icon")
  var icon: String = "",
  @SerializedName("title")
  var title: String = ""
)
