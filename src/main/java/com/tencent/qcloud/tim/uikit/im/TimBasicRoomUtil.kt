/*
 * Join, quit and listener helpers for a basic room on Tencent IM, relaying each SDK result
 * unchanged to the caller's callback. Leaving first looks up group info and quits only for a
 * non-owner; a plain quit skips that lookup. After a successful quit the group listener set
 * through setGroupListener is cleared. Chat messages reach the caller's lambda only for the given
 * group, through the one listener held in mAdvancedMsgListener.
 */
package com.tencent.qcloud.tim.uikit.im

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.belvetra.lib.tools.user.UserUtil
import logging.LogUtils

object TimBasicRoomUtil {

    /**
     * Holds only the newest chat listener; reset to null by removeRoomPlayerChatListener.
     */
    var mAdvancedMsgListener: V2TIMAdvancedMsgListener? = null

    fun checkIsIMLogin(): Boolean {
        // True for any status but logged out, a login in progress included.
        return V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT
    }

    //Join Script Room.
    fun joinScriptRoom(groupId: String?, joinCallBack: V2TIMCallback) {
        // Results pass straight through to joinCallBack.
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                joinCallBack.onError(code, desc)
            }

            override fun onSuccess() {
                joinCallBack.onSuccess()
            }
        })
    }

    //Leave Basic Room.
    fun leaveBasicRoom(groupId: String?, ownerId: Long, callback: V2TIMCallback) {
        // Throws on a null groupId. A null or empty group info result reports the leave as done.
        TIMGroupUtil.getGroupInfo(
            groupId!!,
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(list: List<V2TIMGroupInfoResult>?) {
                    // Throws if no user info is loaded; this runs before the list check, so an
                    // empty result still needs it.
                    val isOwner = UserUtil.mUserInfo!!.user_id == ownerId
                    if (list.isNullOrEmpty()) {
                        callback.onSuccess()
                        return
                    }
                    // ownerId has no default here; when it equals the current user_id, no quit is
                    // sent.
                    if (!isOwner) {
                        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
                            override fun onError(code: Int, desc: String?) {
                                callback.onError(code, desc)
                            }

                            override fun onSuccess() {
                                // Cleared before callback.onSuccess, so a listener set inside that
                                // callback is kept.
                                V2TIMManager.getInstance().setGroupListener(null)
                                callback.onSuccess()
                            }

                        })
                    } else {//房主离开房间
                        // The owner is not removed and the group listener is not cleared.
                        LogUtils.l("房主离开房间")
                        callback.onSuccess()
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    callback.onError(code, desc)
                }
            })
    }

    //Leave Script Room.
    fun leaveScriptRoom(groupId: String?, callback: V2TIMCallback) {
        // Quits with no owner check; on success the group listener is cleared before the caller
        // hears of it.
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                callback.onError(code, desc)
            }

            override fun onSuccess() {
                V2TIMManager.getInstance().setGroupListener(null)
                callback.onSuccess()
            }

        })
    }

    //添加群组通知事件
    fun addRoomServiceMSgListener(listener: V2TIMGroupListener) {
        // Replaces any listener set earlier through setGroupListener.
        V2TIMManager.getInstance().setGroupListener(listener)
    }

    //移除群组通知监听
    fun removeGroupChatListener() {
        // Only clears the setGroupListener slot; listeners added another way stay registered.
        V2TIMManager.getInstance().setGroupListener(null)
    }

    /**
     * 房间聊天消息监听
     */
    fun addRoomPlayerChatListener(groupId: String?, call: (V2TIMMessage) -> Unit) {
        // Replaces the field, so any earlier listener must be removed before this call to stay
        // reachable.
        mAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(message: V2TIMMessage?) {
                // Compares group IDs by value; a null groupId matches only messages with a null
                // groupID.
                if (message != null && message.groupID == groupId) {
                    call.invoke(message)
                }
            }
        }
        TIMMsgUtil.addCustomMsgListener(mAdvancedMsgListener!!)

    }

    fun removeRoomPlayerChatListener() {
        mAdvancedMsgListener?.let {
            TIMMsgUtil.removeCustomMsgListener(it)
        }
        // Nulling the field makes a second call a no-op.
        mAdvancedMsgListener = null
    }


}
