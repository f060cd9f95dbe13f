/*
 * Wraps the Tencent IM V2TIM message and friendship managers for the app's chat features, and
 * holds no state besides TAG. Most send helpers wrap their arguments in a JSON envelope
 * {"custom_type": ..., "param": {...}}, build a MessageInfo from it with
 * MessageInfoUtil.buildCustomMessage, and pass it to the private sendMessage. sendMessage routes
 * the message to a user or a group and relays the SDK result to an optional IUIKitCallBack.
 * sendCustomGroupMsg sends raw JSON as a newly created custom message, and sendGameInviteMsg and
 * sendRoomChatMsg reach it by serializing a bean. getMessageList and getUserProp adapt SDK query
 * callbacks, and the listener methods pass straight through to the message manager.
 */
package com.tencent.qcloud.tim.uikit.im

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.bean.GroupChatBean
import com.tencent.qcloud.tim.uikit.bean.GroupChatParam
import com.tencent.qcloud.tim.uikit.bean.RoomInviteBean
import com.tencent.qcloud.tim.uikit.bean.RoomInviteParam
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.toJson
import com.belvetra.sfb.util.ImUserList
import logging.LogUtils
import org.json.JSONObject

object TIMMsgUtil {

    /**
     * Passed as the module argument of IUIKitCallBack.onError, so callers can tell which helper
     * reported the failure.
     */
    private const val TAG = "TIMMsgUtil"

    /**
     * 发送消息
     */
    private fun sendMessage(
        messageInfo: MessageInfo,
        receiverId: String?,
        isGroup: Boolean?,
        back: IUIKitCallBack? = null,
        excluded: Boolean = false,
        message: V2TIMMessage? = null
    ) {
        // true为不保存到会话 false保存到会话
        (message ?: messageInfo.timMessage).isExcludedFromLastMessage = excluded
        // An explicit message argument takes priority over messageInfo's own timMessage, both for
        // the exclusion flag set just above and for the send itself. A null isGroup counts as
        // false, so the message goes one-to-one and receiverId fills the user slot while the group
        // slot stays null. Only isGroup == true swaps the two slots.
        V2TIMManager.getMessageManager().sendMessage(
            message ?: messageInfo.getTimMessage(), // Message. Generate through MessageInfoUtil
            if (isGroup == true) null else receiverId, // If the recipient is c2c, set the recipient
            if (isGroup == true) receiverId else null, // If it is a group message, specify the receiving group
            1, // message priority
            false, // Whether to send read receipts
            null, // The sender can set custom information (custom JSON format data)
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    // The SDK error code and description are forwarded unchanged. With no callback
                    // given, the failure is silently dropped.
                    back?.onError(TAG, code, desc)
                }
                override fun onSuccess(message: V2TIMMessage?) {
                    // This logs the isGroup flag of the MessageInfo. With sendCustomGroupMsg, that
                    // is not the same object as the message that was actually sent.
                    LogUtils.l("发送消息",messageInfo.isGroup)
                    // Hands back the message as the SDK returned it after the send, not the one
                    // that was built.
                    back?.onSuccess(message)
                }
                // Progress updates are ignored, so callers get exactly one terminal callback:
                // either onError or onSuccess.
                override fun onProgress(progress: Int) {

                }
            })
    }

    fun addCustomMsgListener(advancedMsgListener: V2TIMAdvancedMsgListener) {
        // Registration is cumulative in the SDK manager. The same listener object must be handed
        // to removeCustomMsgListener to detach it.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * @param userId string 用户ID
     *	 @param getType int 拉取类型
     *	 @param count int 拉取条数
     *	 @param lastMsg V2TIMMessage 上次拉取到的最后一条消息，如果从最新消息开始拉取，传 nil
     */
    fun getMessageList(
        userId: String?,
        getType: Int,
        count: Int,
        lastMsg: V2TIMMessage?,
        callback: V2TIMValueCallback<List<V2TIMMessage>>,
    ) {
        // Builds the paging query. lastMsg acts as the cursor: pass null for the first page, then
        // pass the last message of the previous page to continue.
        val option = V2TIMMessageListGetOption().apply {
            setCount(count)//每次拉取条目数
            setGetType(getType)
            setLastMsg(lastMsg)
            setUserID(userId)
            // The time window starts at 0 and spans the current Unix time in seconds. If the clock
            // reads 1000 s, the window covers 0 to 1000, which is everything up to now.
            getTimeBegin = 0
            getTimePeriod = System.currentTimeMillis() / 1000
        }
        // Thin adapter that forwards the SDK's onError and onSuccess to the caller's callback
        // without changing them.
        V2TIMManager.getMessageManager()
            .getHistoryMessageList(
                option,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onError(code: Int, desc: String) {
                        // Error code and description pass straight through. No retry or fallback
                        // list is produced here.
                        callback.onError(code, desc)
                    }

                    override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                        callback.onSuccess(v2TIMMessages)
                    }
                })
    }

    /**
     * Fills a TIMUserCustomProp from the "Pop" and "Avatar" custom profile fields of one user, and
     * reports it only through call.
     */
    fun getUserProp(uid: String, call: (TIMUserCustomProp) -> Unit) {
        // Created before the query so that the error path and the empty-result path both return a
        // bean with neither url field set.
        val propBean = TIMUserCustomProp()
        V2TIMManager.getFriendshipManager()
            .getFriendsInfo(listOf(uid), object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onError(code: Int, desc: String?) {
                    // A failed friendship query still invokes call, with the empty bean, so
                    // callers are not left waiting.
                    call.invoke(propBean)
                }

                override fun onSuccess(list: List<V2TIMFriendInfoResult>?) {
                    // Only the first result is read. A null list, an empty list or a null first
                    // element drops to the ?: branch below.
                    list?.takeIf { it.isNotEmpty() }?.get(0)?.let { item ->
                        val customInfo = item.friendInfo.userProfile.customInfo
                        if (customInfo.containsKey("Pop")) {
                            // Custom profile values arrive as raw bytes and are decoded with the
                            // platform default charset. A value that is not a ByteArray makes the
                            // cast throw.
                            val json = String(customInfo["Pop"] as ByteArray)
                            if (!json.isNullOrEmpty()) {
                                //包含字段
                                val jsonChatPop = JSONObject(json)
                                // An expired value of 0 stores the url. A positive value stores it
                                // only when it is below the current time in seconds, and a
                                // negative value never does. For example, expired = 0 sets
                                // dress_chat_pop, while expired = -5 leaves it null. getLong and
                                // getString throw JSONException if the key is absent, and in that
                                // case call is not reached.
                                if (jsonChatPop.getLong("expired") == 0L || (jsonChatPop.getLong("expired") > 0 && jsonChatPop.getLong(
                                        "expired"
                                    ) < System.currentTimeMillis() / 1000)
                                ) {
                                    //多人对话框有效期
                                    propBean.dress_chat_pop = jsonChatPop.getString("url")
                                }
                            }
                        }

                        if (customInfo.containsKey("Avatar")) {
                            // Decoded and parsed the same way as "Pop", into a separate local JSON
                            // object.
                            val json = String(customInfo["Avatar"] as ByteArray)
                            if (!json.isNullOrEmpty()) {
                                //包含字段
                                val jsonChatPop = JSONObject(json)
                                // Same rule as for "Pop", except that here a positive expired is
                                // compared against System.currentTimeMillis(), a value in
                                // milliseconds.
                                if (jsonChatPop.getLong("expired") == 0L || (jsonChatPop.getLong("expired") > 0 && jsonChatPop.getLong(
                                        "expired"
                                    ) < System.currentTimeMillis())
                                ) {
                                    propBean.dress_avatar_frame = jsonChatPop.getString("url")
                                }
                            }
                        }
                        // Invoked once after both fields have been checked. Either field may still
                        // be null if its key was absent or its condition failed.
                        call.invoke(propBean)
                    } ?: let {
                        // let runs on the TIMMsgUtil object here. It covers the null or empty
                        // list, so call fires exactly once on this path too.
                        call.invoke(propBean)
                    }
                }
            })
    }

    fun removeCustomMsgListener(listener: V2TIMAdvancedMsgListener?) {
        // A null listener is passed to the SDK as it is.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
    }

    /**
     * 使用消息接口进行剧本预约
     */
    fun sendCustomAppointInfo(
        isGroup: Boolean,
        playerCount: String,
        type: String,
        theme: String,
        cover: String,
        name: String,
        scriptId: String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // The param keys are the contract with whatever parses custom_msg_appoint_script, so
        // renaming one changes what receivers read.
        val param = JSONObject().apply {
            put("playerCount", playerCount)
            put("type", type)
            put("theme", theme)
            put("cover", cover)
            put("name", name)
            put("scriptId", scriptId)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_appoint_script")
            put("param", param)
        }
        // The MessageInfo built here carries the timMessage that sendMessage sends, because no
        // explicit message is passed.
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 使用消息聊天
     */
    fun sendCustomGameChatMsg(
        content: String?,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // A null content is handed to JSONObject.put as it is. The message always goes to a group,
        // whose id is receiverId.
        val param = JSONObject().apply {
            put("content", content)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_game_chat")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // isGroup is fixed to true, so receiverId is used as the group id.
        sendMessage(info, receiverId, true, callBack)
    }

    /**
     * 使用消息接口跟好友赠送礼物
     */
    fun sendCustomGiftMsg(
        giftName: String,
        giftId: String,
        giftIconUrl: String,
        giftCount: Int,
        userList: MutableList<ImUserList>,
        receiverId: String?,
        isGroup: Boolean,
        callBack: IUIKitCallBack
    ) {
        // Only the four gift fields go into param. userList is not used in the payload.
        val param = JSONObject().apply {
            put("giftName", giftName)
            put("giftId", giftId)
            put("giftIconUrl", giftIconUrl)
            put("giftCount", giftCount)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_gift")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // Follows the caller's isGroup, so the same gift payload can go to a user or to a group.
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 以原始 JSON 数据构建自定义消息并发送
     */
    fun sendCustomGroupMsg(
        data: String,
        receiverId: String,
        isGroup: Boolean,
        excluded: Boolean = false,
        back: IUIKitCallBack? = null,
    ) {
        // The data string must already be the full custom JSON. Nothing is wrapped or validated
        // here.
        val info = MessageInfoUtil.buildCustomMessage(data)
        // The explicit message created from data.toByteArray() (UTF-8) is what gets sent and what
        // excluded applies to. With excluded = true, the SDK is told not to make the message the
        // conversation's last message.
        sendMessage(
            info,
            receiverId,
            isGroup,
            back,
            excluded,
            V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
        )
    }

    /**
     * 使用消息接口进行邀请好友进群
     */
    fun sendCustomInviteGroupMsg(
        userId: Long,
        invitenmae: String,
        groupFace: String,
        groupName: String,
        groupId: String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // userId is the inviter and receiverId the invitee, so the recipient id also appears
        // inside the payload.
        val param = JSONObject().apply {
            put("userId", userId) //邀请人 userId
            put("inviteUserId", receiverId)//被邀请人 userId
            put("inviteName", invitenmae)//邀请人 名字
            put("groupName", groupName)//邀请人员的 群名称
            put("groupId", groupId)//邀请人员的 groupID
            put("groupFace", groupFace)//邀请人员的 图片
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_invite_group")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // Always sent one-to-one to the invitee, regardless of the group named in the payload.
        sendMessage(info, receiverId, false, callBack)
    }

    /**
     * 使用消息接口进行房间分享到聊天框
     */
    fun sendCustomShareRoom(
        isGroup: Boolean,
        senderName: String,
        playerCount: String,
        type: String,
        theme: String,
        cover: String,
        name: String,
        roomId: String?,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // roomId may be null and is put into the JSON as it is.
        val param = JSONObject().apply {
            put("senderName", senderName)
            put("playerCount", playerCount)
            put("type", type)
            put("theme", theme)
            put("cover", cover)
            put("name", name)
            put("roomId", roomId)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_share_room")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // Routed by the caller's isGroup, with no explicit message and the default exclusion of
        // false.
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 使用消息接口进行分享剧本到聊天框
     */
    fun sendCustomShareScript(
        isGroup: Boolean,
        playerCount: String,
        type: String,
        theme: String,
        cover: String,
        name: String,
        scriptId: String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // Carries the same key set as sendCustomAppointInfo. Only custom_type tells receivers
        // which of the two it is.
        val param = JSONObject().apply {
            put("playerCount", playerCount)
            put("type", type)
            put("theme", theme)
            put("cover", cover)
            put("name", name)
            put("scriptId", scriptId)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_share_script")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // Sent through the same path as sendCustomShareRoom.
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 使用服务器消息接口,邀请陌生人与熟人进群

     */
    fun sendGameInviteMsg(
        roomDetailModel: RoomDetailModel,
        inviteownername: String,
        inviteId: String,
        gameMode: Int,
        friend: Int,
        back: IUIKitCallBack? = null,
    ) {
        // Serialized with toJson, so the JSON key names come from RoomInviteBean and
        // RoomInviteParam rather than from literals here.
        var bean = RoomInviteBean().apply {
            customType = "custom_msg_invite_user"
            param = RoomInviteParam().apply {
                inviteName = inviteownername
                roomId = roomDetailModel.info.id
                roomName = roomDetailModel.info.name
                // The number of entries in posInfo. For example, a room with 6 position entries
                // reports roomNum = 6.
                roomNum = roomDetailModel.posInfo.size
                this.gameMode = gameMode
                this.isFriend = friend
            }
        }
        val info = MessageInfoUtil.buildCustomMessage(bean.toJson())
        // Sent one-to-one to inviteId, not excluded from the last message. The bean is serialized
        // once more for this call.
        sendCustomGroupMsg(bean.toJson(), inviteId, false, false, back)
    }

    /**
     * 使用消息接口赠送商城道具
     */
    fun sendGiveMallProp(
        propUrl: String,
        propTitle: String,
        propDesc: String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // The three prop fields are the whole payload, and they travel in a one-to-one message.
        val param = JSONObject().apply {
            put("propUrl", propUrl)//道具url
            put("propTitle", propTitle)//道具标题
            put("propDesc", propDesc)//道具简介
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_give_mall_prop")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // isGroup is fixed to false, so receiverId is treated as a user id.
        sendMessage(info, receiverId, false, callBack)
    }

    /**
     * 使用消息接口进行剧本赠送
     */
    fun sendGiveScript(
        isGroup: Boolean,
        giveId: Int,
        senderName: String,
        payType: Int,
        playerCount: String,
        type: String,
        theme: String,
        cover: String,
        name: String,
        scriptId: String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // giveId and payType are Ints and go into the JSON as numbers, while the script fields
        // stay strings.
        val param = JSONObject().apply {
            put("senderName", senderName)//赠送人name
            put("giveId", giveId)//赠送单Id
            put("payType", payType)//支付类型
            put("playerCount", playerCount)
            put("type", type)
            put("theme", theme)
            put("cover", cover)
            put("name", name)
            put("scriptId", scriptId)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_give_script")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // Routed by the caller's isGroup, like the other script payloads.
        sendMessage(info, receiverId, isGroup, callBack)
    }

    /**
     * 进行匹配选择剧本发送消息
     */
    fun sendMatchScriptChooseInfo(
        scriptId: String,
        scriptName: String,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // Paired with sendRefuseMatchScriptChooseInfo through the QM_CHOOSE_SCRIPT custom_type
        // family. Both always target a group.
        val param = JSONObject().apply {
            put("scriptId", scriptId)
            put("scriptName", scriptName)
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "QM_CHOOSE_SCRIPT")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // receiverId is used as a group id.
        sendMessage(info, receiverId, true, callBack)
    }

    /**
     * 使用消息接口进行推空消息让群通知成员更新在线用户数量
     */
    fun sendNotifyMsg(
        id: String,
        back: IUIKitCallBack? = null,
    ) {
        // The payload is the literal "{}", with no custom_type. Receivers only learn that a
        // message arrived.
        val info = MessageInfoUtil.buildCustomMessage("{}")
        // This calls the SDK directly instead of going through sendMessage. No exclusion flag is
        // set, the priority passed is 0 instead of 1, and no success log is written.
        V2TIMManager.getMessageManager().sendMessage(
            info.timMessage, // Message. Generate through MessageInfoUtil
            id, // If the recipient is c2c, set the recipient
            "", // If it is a group message, specify the receiving group
            0, // message priority
            false, // Whether to send read receipts
            null, // The sender can set custom information (custom JSON format data)
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    // Same error forwarding as sendMessage, using TAG as the module.
                    back?.onError(TAG, code, desc)
                }

                override fun onSuccess(message: V2TIMMessage?) {
                    back?.onSuccess(message)
                }

                override fun onProgress(progress: Int) {

                }
            })
    }

    /**
     * 使用消息接口通知服务器订单生成
     */
    fun sendPayOrder(
        scriptId: String,
        scriptCover: String,
        scriptName: String,
        price: Int,
        count: Int,
        payType: Int,
        giveType: Int,
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // Only scriptId goes into param. The remaining parameters are accepted but not serialized.
        val param = JSONObject().apply {
            put("scriptId", scriptId)//剧本id
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "custom_msg_give_mall_prop")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // Sent one-to-one to receiverId through sendMessage.
        sendMessage(info, receiverId, false, callBack)
    }

    /**
     * 拒绝匹配剧本选择
     */
    fun sendRefuseMatchScriptChooseInfo(
        receiverId: String?,
        callBack: IUIKitCallBack
    ) {
        // The empty apply block yields {}, so the full payload is
        // {"custom_type":"QM_CHOOSE_SCRIPT_REFUSE","param":{}}.
        val param = JSONObject().apply {
        }
        val customMsg = JSONObject().apply {
            put("custom_type", "QM_CHOOSE_SCRIPT_REFUSE")
            put("param", param)
        }
        val info = MessageInfoUtil.buildCustomMessage(customMsg.toString())
        // receiverId is used as a group id, matching sendMatchScriptChooseInfo.
        sendMessage(info, receiverId, true, callBack)
    }

    /**
     * 使用消息查询服务器群聊天
     */
    fun sendRoomChatMsg(
        room: RoomDetailModel,
        sendCmdType: String,
        sendText: String,
        sendUserId: String,
        back: IUIKitCallBack? = null,
    ) {
        // customType comes from the caller's sendCmdType, so one helper serves several room
        // commands.
        val bean = GroupChatBean().apply {
            param = GroupChatParam().apply {
                roomId = room.info.id
                // toInt throws NumberFormatException when sendUserId is not a decimal integer, and
                // in that case nothing is sent.
                this.sendUserId = sendUserId.toInt()
                textMessag = sendText
            }
            customType = sendCmdType
        }

        val info = MessageInfoUtil.buildCustomMessage(bean.toJson())
        // Sent to the room's groupId as a group message, through sendCustomGroupMsg.
        sendCustomGroupMsg(bean.toJson(), room.info.groupId, true, false, back)
    }

    /**
     * 使用消息对发消息
     * @param text	String 消息字符串
     */
    fun sendTextMsg(
        text: String?, receiverId: String?, isGroup: Boolean?, back: IUIKitCallBack? = null
    ) {
        // Builds a plain text message, unlike the other helpers, which all send custom JSON.
        val info = MessageInfoUtil.buildTextMessage(text)
        // When no user is logged in, UserUtil.mUserInfo is null and fromUser becomes the empty
        // string.
        info.fromUser = UserUtil.mUserInfo?.nickname ?: ""
        // A null isGroup is passed through, and sendMessage treats it as one-to-one.
        sendMessage(info, receiverId, isGroup, back)
    }


}
