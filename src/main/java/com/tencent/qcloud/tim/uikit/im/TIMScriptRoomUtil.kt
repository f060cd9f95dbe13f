/*
 * Wraps Tencent IM group calls for a script room: joining and quitting a group, clearing the group
 * listener after a quit, and passing only one group's incoming messages to a caller's lambda. Each
 * async SDK result is relayed unchanged to the caller's V2TIMCallback. leaveBasicRoom first
 * fetches group info and quits only when the current user is not the given owner. The single field
 * mAdvancedMsgListener holds the latest chat listener, so it is unregistered only through the
 * remove methods here.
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

object TIMScriptRoomUtil {

    /**
     * Latest listener registered by addRoomPlayerChatListener; null before the first call and
     * after removeRoomPlayerChatListener.
     */
    var mAdvancedMsgListener:V2TIMAdvancedMsgListener? = null

    fun checkIsIMLogin(): Boolean {
        // Any status other than logged out counts, so a login still in progress also returns true.
        return V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT
    }

    //Join Script Room.
    fun joinScriptRoom(groupId: String?, joinCallBack: V2TIMCallback) {
        // Error code, description and success are relayed one to one; groupId goes to the SDK as
        // given, null included.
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
    fun leaveBasicRoom(groupId: String?, ownerId: Long = 0L,callback: V2TIMCallback) {
        // The !! throws before any SDK call on a null groupId; a failed group info lookup ends the
        // leave through callback.onError.
        TIMGroupUtil.getGroupInfo(groupId!!, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(list: List<V2TIMGroupInfoResult>?) {
                // ownerId defaults to 0L; this throws if no user info is loaded, even when the
                // list turns out empty, since it runs before that check.
                val isOwner = UserUtil.mUserInfo!!.user_id == ownerId
                // On a null or empty result, the leave is reported as done.
                if (list.isNullOrEmpty() ) {
                    callback.onSuccess()
                    return
                }
                // Example: user_id 42 with ownerId 7 quits the group; with ownerId 42 it takes the
                // owner branch instead.
                if (!isOwner) {
                    V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
                        override fun onError(code: Int, desc: String?) {
                            callback.onError(code, desc)
                        }

                        override fun onSuccess() {
                            // Runs before callback.onSuccess, so a group listener set from inside
                            // that callback is kept.
                            V2TIMManager.getInstance().setGroupListener(null)
                            callback.onSuccess()
                        }

                    })
                } else {//房主离开房间
                    // The owner stays in the group and the group listener stays set; only success
                    // is reported.
                    LogUtils.l("房主离开房间")
                    callback.onSuccess()
                }
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError(code,desc)
            }
        })
    }

    //Leave Script Room.
    fun leaveScriptRoom(groupId: String?, callback: V2TIMCallback) {
        // Quits directly, with no group info lookup or owner check.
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
        LogUtils.o("addRoomServiceMSgListener setGroupListener listener=${listener.hashCode()}")
        // setGroupListener holds one listener, so this replaces whichever was set before.
        V2TIMManager.getInstance().setGroupListener(listener)

    }

    //移除群组通知监听
    fun removeGroupChatListener(listener: V2TIMGroupListener?) {
        // Clears the listener held by setGroupListener, then also asks the SDK to remove the given
        // one from its added listeners.
        V2TIMManager.getInstance().setGroupListener(null)
        V2TIMManager.getInstance().removeGroupListener(listener)
    }

    /**
     * 房间聊天消息监听
     */
    fun addRoomPlayerChatListener(groupId: String?, call: (V2TIMMessage) -> Unit) {
        // Overwrites the field, so an earlier listener should be unregistered first, or this
        // object can no longer reach it.
        mAdvancedMsgListener  = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(message: V2TIMMessage?) {
               // A null groupId only matches messages whose groupID is also null.
               if(message != null && message.groupID == groupId ){
                   call.invoke(message)
               }
            }
        }
        TIMMsgUtil.addCustomMsgListener(mAdvancedMsgListener!!)

    }

    fun removeRoomPlayerChatListener(){
        mAdvancedMsgListener?.let {
            TIMMsgUtil.removeCustomMsgListener(it)
        }
        // Cleared so a repeat call does nothing.
        mAdvancedMsgListener = null
    }


    fun removeOldPlayerChatListener(){
        // Unregisters but keeps the reference, so the field still points at the removed listener.
        mAdvancedMsgListener?.let {
            TIMMsgUtil.removeCustomMsgListener(it)
        }
    }


}
