/*
 * Holds one room chat message mapped by Gson from the serialized names. getSpanContent passes it
 * to getQChatText for styled, clickable text, and getItemType files it under TYPE_NORMAL_CHAT for
 * a multi-type list.
 */
package com.belvetra.sfb.util

import android.text.Spannable

import com.google.gson.annotations.SerializedName

data class BasicQMsgChatModel (
    //@用户列表
    @SerializedName("user_list")
    var userList: MutableList<ImUserList>,
    @SerializedName("identity")
    var idenTity: Int,
    //level > 0 (有等级用户） 用level
    @SerializedName("level")
    var level: Int,
    @SerializedName("content")
    var content: String,
    @SerializedName("send_user")
    var userInfo: ImUserList,
    @SerializedName("dress_chat_pop")
    var dressChatPop: String = "" ) : BasicRoomMsgHelper.BaseBasicRoomMsgModel() {
    override fun getSpanContent(): Spannable = getQChatText(this)
    override fun getItemType(): Int = BasicRoomMsgHelper.TYPE_NORMAL_CHAT
}
