/*
 * Forwards group chat operations to the IM SDK's singleton managers, and holds no state of its
 * own. Every call is asynchronous: results reach the caller's callback, or a toast for the few
 * methods that take no callback. Most methods pass their arguments through unchanged. A few chain
 * several steps. goGroupRoom fetches the joined-group list and opens the chat for the matching id.
 * setGroupInfo reads the current group info and writes it back with a new name and face.
 * sendGroupSystemMessage builds a bean, serializes it to JSON bytes and hands them to sendToGroup.
 */
package com.tencent.qcloud.tim.uikit.im

import android.content.Context
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBean
import com.tencent.qcloud.tim.uikit.bean.GroupMessageBeanParam
import com.belvetra.lib.tools.ToastUtils
import json.JsonUtils

object TIMGroupUtil {

    /**
     * 主动进入群聊
     */
    fun addRoom(s: String?, joinCallBack: V2TIMCallback) {
        // The join request carries an empty message. The anonymous callback only relays onError
        // and onSuccess to joinCallBack, so the caller sees the SDK result unchanged.
        V2TIMManager.getInstance().joinGroup(s, "", object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                joinCallBack.onError(code, desc)
            }

            override fun onSuccess() {
                joinCallBack.onSuccess()
            }
        })
    }

    /**
     * 更换群主
     */
    fun changeOwner(groupID: String, userID: String, callback: V2TIMCallback) {
        V2TIMManager.getGroupManager().transferGroupOwner(groupID, userID, callback)
    }

    /**
     * 创建群
     */
    fun createdGroup(
        groupName: String,
        groupFace: String,
        list: List<V2TIMCreateGroupMemberInfo>?,
        callback: V2TIMValueCallback<String>
    ) {
        val createInfo = V2TIMGroupInfo()
        createInfo.groupName = groupName
        createInfo.faceUrl = groupFace
        // Every group created here gets the type "Meeting", whatever the caller wants. The member
        // list may be null, and on success the callback receives the new group's id string.
        createInfo.groupType = "Meeting"
        V2TIMManager.getGroupManager().createGroup(createInfo, list, callback)
    }

    /**
     * 解散群
     */
    fun dismissGroup(gid: String, callBack: V2TIMCallback) {
        V2TIMManager.getInstance().dismissGroup(gid, callBack)
    }

    fun dismissRoom(s: String?, disCallBack: V2TIMCallback) {
        // Makes the same SDK call as dismissGroup, but accepts a nullable id and relays the
        // outcome through a wrapper callback.
        V2TIMManager.getInstance().dismissGroup(s, object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                disCallBack.onError(code, desc)
            }

            override fun onSuccess() {
                disCallBack.onSuccess()
            }
        })
    }

    /**
     * 获取群信息
     */
    fun getGroupInfo(gid: String, callBack: V2TIMValueCallback<List<V2TIMGroupInfoResult>>) {
        // The single id is wrapped in a one-element list, so the lookup asks about this one group
        // only.
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(gid),callBack)
    }

    /**
     * 获取已加入群列表
     */
    fun getGroupList(callBack: V2TIMValueCallback<MutableList<V2TIMGroupInfo?>>) {
        V2TIMManager.getGroupManager().getJoinedGroupList(callBack)
    }

    /**
     * 获取群成员
     * @param nextSeq：分页拉取标志，第一次拉取填0，回调成功如果仍有数据则 nextSeq 会给出下次拉取用的标志
     */
    fun getGroupMemberList(
        groupid: String,
        nextSeq: Long,
        callBack: V2TIMValueCallback<V2TIMGroupMemberInfoResult?>
    ) {
        // Pulls members of every role. To page through them, start with nextSeq 0 and pass each
        // nextSeq from a result into the next call.
        V2TIMManager.getGroupManager().getGroupMemberList(
            groupid,
            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,
            nextSeq,
            callBack
        )
    }

    fun getMemberList(
        groupID: String, nextSeq: Long, callback: V2TIMValueCallback<V2TIMGroupMemberInfoResult?>
    ) {
         // Makes the same request as getGroupMemberList, with the identical filter and paging.
         V2TIMManager.getGroupManager().getGroupMemberList(groupID,
             V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL,nextSeq,callback
         )

    }

    /**
     * 跳入群聊天界面
     */
    fun goGroupRoom(id: String, context: Context) {
        // The id is matched against the joined-group list rather than looked up directly. A group
        // that exists but is not joined opens nothing and shows no toast, while an empty list or
        // an SDK error shows the toast.
        val callBack = object : V2TIMValueCallback<MutableList<V2TIMGroupInfo>> {
            override fun onSuccess(result: MutableList<V2TIMGroupInfo>?) {
                if (result?.isNotEmpty() == true) {
                    // The chat activity class is loaded by name at run time. If it is not in the
                    // build, Class.forName throws ClassNotFoundException inside this callback.
                    var orders = Class.forName("com.belvetra.mike.activity.busniess.msg.MessageChatActivity")
                    for (resul in result) {
                        // Each entry whose id matches calls pushChatRoomNewTask with the group's
                        // name and id, the fixed argument 2 and the loaded class.
                        if (resul.groupID == id) {
                            TIMConversationUtil.pushChatRoomNewTask(
                                context, resul.groupName, 2, resul.groupID, orders
                            )
                        }
                    }
                } else {
                    ToastUtils.show("\u521b\u5efa\u7fa4\u804a\u5931\u8d25")
                }
            }

            override fun onError(code: Int, desc: String?) {
                ToastUtils.show("\u521b\u5efa\u7fa4\u804a\u5931\u8d25")
            }

        }
        // The cast only widens the element type to nullable. Generics are erased, so the same
        // callback object is passed at run time.
        @Suppress("UNCHECKED_CAST")
        getGroupList(callBack as V2TIMValueCallback<MutableList<V2TIMGroupInfo?>>)
    }

    /**
     * 邀请入群
     */
    fun inviteUsers(
        gid: String,
        ids: List<String>,
        call: V2TIMValueCallback<MutableList<V2TIMGroupMemberOperationResult?>>
    ) {
        V2TIMManager.getGroupManager().inviteUserToGroup(gid, ids, call)
    }

    /**
     * 踢人
     */
    fun kickGroupMember(groupID: String, userID: String, callback: V2TIMValueCallback<MutableList<V2TIMGroupMemberOperationResult?>>) {
        // The single user id becomes a one-element list, and the kick reason is empty.
        V2TIMManager.getGroupManager().kickGroupMember(groupID, listOf(userID), "", callback)
    }


    /**
     * 退出群聊
     */
    fun leaveGroup(s: String?, callback: V2TIMCallback) {
        // The wrapper relays both outcomes to callback unchanged, and s may be null.
        V2TIMManager.getInstance().quitGroup(s, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                callback.onError(code,desc)
            }

            override fun onSuccess() {
                callback.onSuccess()
            }

        })

    }

    /**
     * 获取成员信息
     * 包含禁言时间
     * @param groupId 群id
     * @param userIdList 需要是群成员
     */
    fun searchGroupMembersInfo(groupId: String, userIdList: List<String?>) {
        // The cast passes the list as it is, null entries included. Only the first returned
        // member's muteUntil is shown in a toast, and errors are dropped without any feedback.
        V2TIMManager.getGroupManager().getGroupMembersInfo(
            groupId, userIdList as List<String>?,
            object : V2TIMValueCallback<MutableList<V2TIMGroupMemberFullInfo?>> {
                override fun onSuccess(memberInfo: MutableList<V2TIMGroupMemberFullInfo?>?) {
                    if (memberInfo != null && memberInfo.isNotEmpty()) {
                        ToastUtils.show("\u7981\u8a00\u65f6\u957f\uff1a" + memberInfo[0]?.muteUntil)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
    }

    /**
     * 发送群组通知
     */
    fun sendGroupSystemMessage(
        groupId: String,
        name: String,
        actionedName: String,
        action: String,
        time: Long,
        endTime: Long,
        callBack: V2TIMValueCallback<V2TIMMessage>
    ) {
        val data = GroupMessageBean()
        data.param = GroupMessageBeanParam(name, actionedName, action, time, endTime)
        // Kotlin's toByteArray encodes in UTF-8, so receivers must decode the custom payload as
        // UTF-8 JSON.
        val json = JsonUtils.toJson(data).toByteArray()
        sendToGroup(json, groupId, callBack)
    }

    fun sendToGroup(jsonbytes: ByteArray, groupId: String, callBack: V2TIMValueCallback<V2TIMMessage>) {
        // Sends the raw bytes as a custom group message with the fixed third argument 1, and the
        // callback receives the sent message.
        V2TIMManager.getInstance().sendGroupCustomMessage(jsonbytes, groupId, 1, callBack)
    }

    /**
     * 设置群信息
     */
    fun setGroupInfo(s: String?,groupName: String, faceUrl: String, callBack: V2TIMCallback) {
        // Reads the current group info first, so the write changes only the name and face and
        // keeps every other field as it was fetched.
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(s), object : V2TIMValueCallback<MutableList<V2TIMGroupInfoResult?>?> {
            override fun onSuccess(resultList: MutableList<V2TIMGroupInfoResult?>?) {
                if (resultList?.isNotEmpty() == true) {
                    // The !! throws NullPointerException if the first result or its groupInfo is
                    // null.
                    val info = resultList[0]?.groupInfo!!
                    info.faceUrl =  faceUrl
                    info.groupName = groupName
                    V2TIMManager.getGroupManager().setGroupInfo(info, callBack)
                } else {
                    // With no lookup result, a fresh info holding just the id, face and name is
                    // saved, and other fields stay unset.
                    val info = V2TIMGroupInfo()
                    info.groupID = s
                    info.faceUrl = faceUrl
                    info.groupName = groupName
                    V2TIMManager.getGroupManager().setGroupInfo(info, callBack)
                }
            }
            // A failed lookup passes its error to callBack; an empty result list saves by id.
            override fun onError(code: Int, desc: String?) {
                callBack.onError(code, desc)
            }

        })
    }

    /**
     * 群消息屏蔽
     */
    fun setGroupReceiveMessageOpt(gid: String, opt: Int, callBack: V2TIMCallback) {
        // opt goes straight to the SDK without any range check here.
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(gid, opt, callBack)
    }

    /**
     * 修改群信息
     */
    fun updataGroupInfo(info: V2TIMGroupInfo, call: V2TIMCallback) {
        // Writes whatever fields info carries. Unlike setGroupInfo, it does no read first.
        V2TIMManager.getGroupManager().setGroupInfo(info, call)
    }
}
