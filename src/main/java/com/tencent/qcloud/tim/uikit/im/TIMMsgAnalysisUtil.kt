/*
 * Turns IM messages into preview text and beans, mostly from custom elements whose data is decoded
 * as UTF-8 JSON. Each parser builds a JSONObject, reads a "cmd" or "custom_type" key, and then
 * either keeps "param" as a raw JSONObject or maps its text to a bean through json2Object and
 * Gson. analysisLastMessageShowText builds a conversation preview and hands group-operation
 * messages to getGroupMessage. getGroupMessage and flitterName read the current user from
 * UserUtil.mUserInfo to show that user as "你". Malformed JSON or a missing required key surfaces
 * as JSONException from org.json.
 */
package com.tencent.qcloud.tim.uikit.im

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.bean.GroupChatBean
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam
import com.tencent.qcloud.tim.uikit.im.util.bean.CommentInfoWithTypeBean
import com.tencent.qcloud.tim.uikit.im.util.bean.CommentReBackBean
import com.tencent.qcloud.tim.uikit.im.util.bean.CustomMsgBean
import com.tencent.qcloud.tim.uikit.im.util.bean.OfficalMessageBean
import com.tencent.qcloud.tim.uikit.im.util.bean.SystemMessageBean
import com.tencent.qcloud.tim.uikit.im.util.bean.SystemMessageInviteBean
import com.belvetra.lib.tools.user.UserUtil
import json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

object TIMMsgAnalysisUtil {


    /**
     * 解析 消息  取 param 字段转成对象
     */
    fun <T> json2Object(json: JSONObject?, clazz: Class<T>): T? {
        // getString throws JSONException when "param" is absent, and it reads a nested object as
        // its JSON text. A null json object or an empty param yields null rather than a bean.
        val params = json?.getString("param")
        if (params.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(params, clazz)
    }


    /**
     * 最后一条消息的展示文本
     */
    fun analysisLastMessageShowText(message: V2TIMMessage?): String {

        // A null message gets fixed placeholder text instead of an exception.
        if (message == null) return "暂无消息"
        return when (message.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {

                message.textElem.text

            }
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {

                val data = message.customElem.data

                val json2 = data.toString(Charsets.UTF_8)

                // Custom data that is not a JSON object throws JSONException out of this method,
                // which declares no such exception.
                val jsonObject = JSONObject(json2)
                val key = "custom_type"
                if (jsonObject.has(key)) {
                    when (jsonObject.get(key)) {
                        "custom_msg_gift" -> {
                            "[您收到一份礼物]"
                        }
                        "custom_msg_invite_group" -> {
                            "[您有一份入群邀请]"
                        }
                        "custom_msg_appoint_script" -> {
                            "[您有一份约玩邀请]"
                        }
                        "custom_msg_share_room" -> {
                            "[您有一份对局邀请]"
                        }
                        "custom_msg_share_script" -> {
                            "[您有一份剧本分享]"
                        }
                        "custom_msg_give_script" -> {
                            "[您有一份剧本赠送]"
                        }
                        "custom_msg_give_mall_prop" -> {
                            "[您有一份道具赠送]"
                        }
                        "custom_msg_invite_user" -> {
                            "[对局邀请]"
                        }
                        "custom_msg_chat_gift" -> {
                            "[礼物消息]"
                        }
                        "custom_msg_fraud_msg" -> {
                            "[谨防诈骗]"
                        }
                        "custom_msg_group_operation" -> {
                            // Only this custom type needs its param parsed; the param must map to
                            // a non-null bean, or the !! throws.
                            val param =
                                JsonUtils.fromJson(jsonObject.getString("param"), GroupMessageBeanParam::class.java)
                            getGroupMessage(param!!)

                        }
                        else -> {
                            "[消息]"
                        }
                    }


                } else {
                    "[消息]"
                }

            }
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {

                "[图片]"

            }
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                "[语音]"
            }

            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {

                "[视频]"

            }
            else -> {
                "[消息]"
            }
        }

    }

    /**
     * Requires UserUtil.mUserInfo to be set. Example: operatorName "X", action " removed Y",
     * actionUserName "Y", and actionId equal to the current user gives "X removed Y", then "X
     * removed 你". If operatorId matches instead, the result is "你 removed Y".
     */
    fun getGroupMessage(groupMessageBeanParam: GroupMessageBeanParam): String {
        var operator = groupMessageBeanParam.operatorName
        var target = groupMessageBeanParam.actionUserName
        val operatorId = groupMessageBeanParam.operatorId
        if (operatorId == UserUtil.mUserInfo!!.user_id) {
            operator = "你"
        }
        val actionId = groupMessageBeanParam.actionId
        if (actionId == UserUtil.mUserInfo!!.user_id) {

            target = "你"
        }
        var s = operator + groupMessageBeanParam.action
        // target serves only as a flag here, because the replacement uses actionUserName from the
        // bean and replaces every case-sensitive occurrence, including any inside the operator
        // name.
        s = if ("你".equals(target)) {
            s.replace(groupMessageBeanParam.actionUserName, "你", false)
        } else {
            s
        }
        return s
    }


    fun flitterName(name: String): String {
        // This is a substring match, so any name that contains the current user's nickname also
        // becomes "你".
        if (name.contains(UserUtil.mUserInfo!!.nickname)) {
            return "你"
        }
        return name
    }


    /**
     * 解析评论消息
     */
    @Throws(JSONException::class)
    fun analysisCommentMsg(message: V2TIMMessage): CommentInfoWithTypeBean {

        val data = message.customElem.data

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)
        // Both cmd and a non-empty param are required: a missing key throws JSONException, and an
        // empty param fails the !! below.
        val cmd = jsonObject.getString("cmd")

        val json2Object = json2Object(jsonObject, CommentReBackBean::class.java)

        return CommentInfoWithTypeBean(cmd, json2Object!!)
    }

    /**
     * 解析 评论消息 显示成简单文
     */
    @Throws(JSONException::class)
    fun getCommentMsgDes(message: V2TIMMessage): String {

        val analysisCommentMsg = analysisCommentMsg(message)

        // Four comment or like commands map to a notice that starts with the sender's nickname;
        // any other cmd gives an empty string.
        return when (analysisCommentMsg.type) {
            "MomentCommentAdd" -> {
                "${analysisCommentMsg.infoBean.userInfo.nickname}评论了你的动态，快去看看吧"
            }
            "MomentReplyStar" -> {
                "${analysisCommentMsg.infoBean.userInfo.nickname}赞了你的评论，快去看看吧"
            }
            "MomentStar" -> {
                "${analysisCommentMsg.infoBean.userInfo.nickname}赞了你的动态，快去看看吧"
            }
            "MomentReplyAdd" -> {
                "${analysisCommentMsg.infoBean.userInfo.nickname}回复了你的评论，快去看看吧"
            }
            else -> {
                ""
            }
        }


    }

    /**
     * 解析 自定义类型的 消息
     */
    fun analysisCustomChat(data: ByteArray?): CustomMsgBean? {

        // Null or empty data returns null. Otherwise custom_type and an object-valued param must
        // both exist, or JSONException is thrown.
        if (data == null || data.isEmpty()) return null

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)
        val type = jsonObject.getString("custom_type")

        val param = jsonObject.getJSONObject("param")


        return CustomMsgBean(type, param)
    }


    /**
     * 解析 对局变化消息
     */
    fun analysisRoomNotify(data: ByteArray?): CustomMsgBean? {


        if (data == null || data.isEmpty()) return null

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)
        // Unlike analysisCustomChat, the type comes from "cmd" and the whole JSON object is kept
        // as the payload.
        val type = jsonObject.getString("cmd")
        return CustomMsgBean(type, jsonObject)
    }

    /**
     * 解析 系统消息
     */
    @Throws(JSONException::class)
    fun analysisSystemMsg(message: V2TIMMessage): SystemMessageBean {

        val data = message.customElem.data

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)
        val cmd = jsonObject.getString("cmd")

        // For SystemNotifyAttention the literal equals cmd, so every cmd yields a bean holding the
        // param mapped to SystemMessageInviteBean together with cmd. That bean is null when param
        // is empty.
        if (cmd == "SystemNotifyAttention") {
            val systemMeessageInviteBean = json2Object(jsonObject, SystemMessageInviteBean::class.java)

            return SystemMessageBean(systemMeessageInviteBean, "SystemNotifyAttention")
        }
        val systemMeessageInviteBean = json2Object(jsonObject, SystemMessageInviteBean::class.java)

        return SystemMessageBean(systemMeessageInviteBean, cmd)
    }


    /**
     * 解析 官服消息
     */
    @Throws(JSONException::class)
    fun analysisOfficial(message: V2TIMMessage): OfficalMessageBean? {


        val data = message.customElem.data

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)

        // Checking for the key first keeps getString from throwing; a missing or empty param
        // returns null.
        val json2Object = if (jsonObject.has("param")) {
            json2Object(jsonObject, OfficalMessageBean::class.java)
        } else null

        return json2Object
    }


    /**
     * 解析 带 cmd 和 param 的操作消息
     */
    @Throws(JSONException::class)
    fun analysisOptionMessage(message: V2TIMMessage): CustomMsgBean? {


        val data = message.customElem.data

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)
        val type = jsonObject.getString("cmd")

        // There is no null or empty check on data, so both "cmd" and an object-valued "param" must
        // be present.
        val param = jsonObject.getJSONObject("param")


        return CustomMsgBean(type, param)
    }

    /**
     * 解析 群聊
     */
    fun analysisGroupMsg(it: V2TIMMessage): GroupChatBean {


        val data = it.customElem.data

        val json2 = data.toString(Charsets.UTF_8)

        val jsonObject = JSONObject(json2)


        // The data is parsed once as a JSONObject and then serialized again before mapping. The
        // non-null cast fails if JsonUtils yields null.
        return JsonUtils.fromJson(jsonObject.toString(), GroupChatBean::class.java) as GroupChatBean

    }
}
