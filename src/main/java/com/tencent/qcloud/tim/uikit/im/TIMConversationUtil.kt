/*
 * Opens chat screens and wraps the IM SDK's conversation, message and friendship managers in short
 * helpers whose results come back asynchronously through callbacks. The launch methods serialize a
 * JSON object with the keys type, id, cid, showName and unReadCount into the Intent's "param"
 * extra. initChat and getChatInfo read the same keys, and for one-to-one chats also read isBlack,
 * isFriends, focusStatue and isOnline, which the caller must add first, for example through
 * parseUserJson. initChat fills a ChatInfo, marks messages read, tracks repeat visits on the
 * ChatLayout and installs long-press handling. On a content long press it shows a popup whose
 * copy, delete and recall actions resetListner binds to chatLayout.chatManager.
 */
package com.tencent.qcloud.tim.uikit.im

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.conversation.base.DraftInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.wedgit.PopChatPanpelWindow
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.lib.tools.ToastUtils

import com.blankj.utilcode.util.VibrateUtils
import util.ScreenUtil

import org.json.JSONObject

/**
 * Keeps no fields of its own; the only state these methods change is on the passed ChatLayout and
 * inside the SDK managers.
 */
object TIMConversationUtil {

    /** 关注状态 */
    object UserFriendsStatue {
        /**
         * Five distinct Int codes. Nothing in this object compares against them; focusStatue
         * travels as a plain Int from the JSON into ChatInfo and out through callFocusStatue.
         */
        const val FocusSender = 1
        const val FocusReceiver = 2
        const val NoFocus = 3
        const val BothFocus = 4
        const val CanChat = 5
    }

    // ============================================================================
    // 基础方法
    // ============================================================================

    /** 跳转聊天（带自定义 Intent 配置） */
    fun pushChatRoom(
        activity: Context,
        showName: String,
        type: Int,
        id: String,
        cid: String? = null,
        className: Class<*>,
        unReadCount: Int = 0,
        paramType: Boolean = false,
        configureIntent: ((Intent) -> Unit)? = null
    ) {
        val intent = Intent(activity, className)
        val json = JSONObject().apply {
            put("type", type)
            put("id", id)
            // A null cid is written as an empty string, so the key is always present and readers
            // take their no-conversation branch.
            put("cid", cid ?: "")
            put("showName", showName)
            put("unReadCount", unReadCount)
        }
        // The receiving screen gets the JSON as a string; parseUserJson builds the same keys, so a
        // change to the key names must be made in every builder.
        intent.putExtra("param", json.toString())
        intent.putExtra("param_type", paramType)

        // When configureIntent is given, it replaces startActivity, so the caller must start the
        // activity itself, for example with a request code or extra flags.
        if (configureIntent != null) {
            configureIntent(intent)
        } else {
            activity.startActivity(intent)
        }
    }

    /** 跳转聊天 */
    fun pushChatRoom(
        context: Context,
        showName: String,
        type: Int,
        id: String,
        cid: String? = null,
        className: Class<*>,
        unReadCount: Int = 0,
        paramType: Boolean = false,
    ) {
        // Same payload as the overload above, but it always starts the activity at once.
        val intent = Intent(context, className)
        val json = JSONObject().apply {
            put("type", type)
            put("id", id)
            put("cid", cid ?: "")
            put("showName", showName)
            put("unReadCount", unReadCount)
        }
        intent.putExtra("param", json.toString())
        intent.putExtra("param_type", paramType)
        context.startActivity(intent)
    }

    /** 跳转聊天（无会话 id） */
    fun pushChatRoom(
        context: Context,
        showName: String,
        type: Int,
        id: String,
        className: Class<*>,
        unReadCount: Int = 0,
    ) {
        // Writes no param_type extra, so the receiver's lookup of that key falls back to its
        // default.
        val intent = Intent(context, className)
        val json = JSONObject().apply {
            put("type", type)
            put("id", id)
            put("cid", "")
            put("showName", showName)
            put("unReadCount", unReadCount)
        }
        intent.putExtra("param", json.toString())
        context.startActivity(intent)
    }

    /** 在新任务栈中跳转聊天 */
    fun pushChatRoomNewTask(
        context: Context,
        showName: String,
        type: Int,
        id: String,
        className: Class<*>,
        unReadCount: Int = 0,
    ) {
        val intent = Intent(context, className)
        val json = JSONObject().apply {
            put("type", type)
            put("id", id)
            put("cid", "")
            put("showName", showName)
            put("unReadCount", unReadCount)
        }
        intent.putExtra("param", json.toString())
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that is not an
        // Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** 置顶会话 */
    fun pinConversation(conversationId: String?, isPin: Boolean) {
        // The pin request is sent only after the lookup of the same id succeeds. Both failures are
        // swallowed, so the caller learns nothing about the outcome.
        V2TIMManager.getConversationManager().getConversation(
            conversationId,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(conversation: V2TIMConversation?) {
                    V2TIMManager.getConversationManager().pinConversation(
                        conversationId, isPin,
                        object : V2TIMCallback {
                            override fun onSuccess() {}
                            override fun onError(code: Int, desc: String) {}
                        })
                }
                override fun onError(code: Int, desc: String) {}
            })
    }

    /** 删除当前会话 */
    fun deleteConversation(conversationId: String?, callback: V2TIMCallback) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, callback)
    }

    /**
     * A reduced callback that hands the caller only the error text, without the SDK error code.
     */
    interface IDeleteConversationCallBack {
        fun onSuccess()
        fun onError(msg: String)
    }

    /** 删除与该用户的单聊会话 */
    fun deleteConversation(userId: String, callback: IDeleteConversationCallBack) {
        // Builds the conversation id from the user id with the SDK's one-to-one prefix; for
        // example, user "1001" becomes "c2c_1001".
        deleteConversation("c2c_$userId", object : V2TIMCallback {
            override fun onSuccess() {
                callback.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                // A null description arrives as an empty string, so onError never receives null.
                callback.onError(desc ?: "")
            }
        })
    }

    /** 当前会话标记已读 */
    fun markMessageAsRead(isGroup: Boolean, id: String?, callback: V2TIMCallback? = null) {
        // id is the group id or the peer user id, not a conversation id; isGroup alone chooses
        // which SDK read call runs, and callback may stay null.
        if (isGroup) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(id, callback)
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(id, callback)
        }
    }

    /** 清空当前单聊消息 */
    fun deleteNowMessages(userId: String?, callback: V2TIMCallback) {
        // Takes the peer user id and clears only one-to-one history; group chats are not handled
        // here.
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, callback)
    }

    /** 会话监听 */
    fun conversationListener(call: V2TIMConversationListener) {
        // The listener is added to the SDK's conversation manager and nothing here removes it, so
        // its owner must remove it through the SDK when done.
        V2TIMManager.getConversationManager().addConversationListener(call)
    }

    /** 获取最近的聊天列表 */
    fun getConversationList(
        count: Int,
        nextSeq: Long,
        callback: V2TIMValueCallback<V2TIMConversationResult>,
    ) {
        // The argument order differs from the SDK's: this method takes count first, then nextSeq.
        // Pass 0 for the first page and the previous result's nextSeq for the following pages.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, callback)
    }

    /** 获取未读消息总数 */
    fun getUnReadCount(call: V2TIMValueCallback<Long>) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(call)
    }

    /** 获取会话信息 */
    fun getConversation(
        conversationId: String?,
        callback: V2TIMValueCallback<V2TIMConversation>,
    ) {
        // Forwards both outcomes unchanged; it only narrows the callback's declared parameter
        // types.
        V2TIMManager.getConversationManager().getConversation(
            conversationId,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation) {
                    callback.onSuccess(v2TIMConversation)
                }

                override fun onError(code: Int, desc: String) {
                    callback.onError(code, desc)
                }
            })
    }

    /**
     * 获取黑名单
     * @param call V2TIMValueCallback<List<V2TIMFriendInfo>?>
     */
    fun getBlankList(call: V2TIMValueCallback<List<V2TIMFriendInfo>?>) {
        V2TIMManager.getFriendshipManager().getBlackList(call)
    }

    /**
     * 添加到黑名单
     * @param userId 用户id
     * @param call V2TIMValueCallback<List<V2TIMFriendOperationResult?>>
     */
    fun addBlankList(userId: String, call: V2TIMValueCallback<List<V2TIMFriendOperationResult?>>) {
        // Wraps the single user in a list; the result list carries one operation result per id.
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(userId), call)
    }

    /** For a blacklist change that follows the server's: its result needs no answer. */
    object BlankListResult : V2TIMValueCallback<List<V2TIMFriendOperationResult?>> {
        override fun onSuccess(t: List<V2TIMFriendOperationResult?>) {}
        override fun onError(code: Int, desc: String) {}
    }


    /**
     * 移出黑名单
     * @param userId 用户id
     * @param call V2TIMValueCallback<List<V2TIMFriendOperationResult?>>
     */
    fun removeBlankList(userId: String, call: V2TIMValueCallback<List<V2TIMFriendOperationResult?>>) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(listOf(userId), call)
    }

    /**
     * 检查黑名单
     * @param userId 用户id
     * @param call 是否在黑名单中
     */

    fun checkBlankList(userId: String, call:  (Boolean) -> Unit){
        // Fetches the whole blacklist and scans it for userId. For example, a list holding "1001"
        // and "1002" reports true for "1002" and false for "1003"; a null list or an SDK error
        // also reports false, so failure looks the same as not blocked.
        getBlankList(object : V2TIMValueCallback<List<V2TIMFriendInfo>?> {
            override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>?) {
                if (v2TIMFriendInfos?.filter { it.userID == userId }.isNullOrEmpty()){
                    call(false)
                }else{
                    call(true)
                }
            }

            override fun onError(code: Int, desc: String?) {
                call(false)
            }
        })
    }

    // ============================================================================
    // 聊天相关方法
    // ============================================================================

    /**
     * 获取聊天信息
     * @param json JSONObject
     * @param chatLayout ChatLayout
     */
    fun getChatInfo(json: JSONObject, chatLayout: ChatLayout) {
        // type chooses group or one-to-one. In the one-to-one branches, getBoolean and getInt
        // throw JSONException when isFriends, focusStatue, isOnline or, with a cid, isBlack is
        // missing. The launch methods above do not write those keys.
        val chatInfo = ChatInfo()
        // With a cid, chatInfo is filled only inside the async callback, so chatLayout.chatInfo is
        // set later, without a draft if the lookup fails. Without a cid it is set before this method
        // returns.
        if (!TextUtils.isEmpty(json.getString("cid"))) {
            getConversation(
                json.getString("cid"),
                object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                        // The draft text and timestamp copied from the SDK conversation are
                        // attached only on success.
                        chatInfo.chatName = json.getString("showName")
                        val draftInfo = DraftInfo()
                        draftInfo.draftText = v2TIMConversation?.draftText
                        val time = v2TIMConversation?.draftTimestamp
                        draftInfo.draftTime = time!!
                        chatInfo.draft = draftInfo

                        if (json.getInt("type") == V2TIMConversation.V2TIM_GROUP) {//群聊
                            chatInfo.type = V2TIMConversation.V2TIM_GROUP
                            chatInfo.id = json.getString("id")
                        } else {//单聊
                            chatInfo.type = V2TIMConversation.V2TIM_C2C

                            chatInfo.isBlack = json.getBoolean("isBlack")
                            chatInfo.id = json.getString("id")
                            chatInfo.isFriends = json.getBoolean("isFriends")
                            chatInfo.focusStatue = json.getInt("focusStatue")
                            chatInfo.isOnline = json.getBoolean("isOnline")
                        }
                        chatLayout.chatInfo = chatInfo
                    }

                    // Sets the same identity fields as the success path, but leaves ChatInfo's
                    // draft unset.
                    override fun onError(code: Int, desc: String?) {
                        chatInfo.chatName = json.getString("showName")
                        chatInfo.id = json.getString("id")
                        if (json.getInt("type") == V2TIMConversation.V2TIM_GROUP) {//群聊
                            chatInfo.type = V2TIMConversation.V2TIM_GROUP
                        } else {//单聊
                            chatInfo.type = V2TIMConversation.V2TIM_C2C
                            chatInfo.isBlack = json.getBoolean("isBlack")
                            chatInfo.isFriends = json.getBoolean("isFriends")
                            chatInfo.focusStatue = json.getInt("focusStatue")
                            chatInfo.isOnline = json.getBoolean("isOnline")
                        }
                        chatLayout.chatInfo = chatInfo
                    }
                })
        } else {
            // Runs synchronously with no SDK lookup; isBlack is not read in this branch and keeps
            // ChatInfo's default.
            chatInfo.chatName = json.getString("showName")

            if (json.getInt("type") == V2TIMConversation.V2TIM_GROUP) {//群聊
                chatInfo.type = V2TIMConversation.V2TIM_GROUP
                chatInfo.id = json.getString("id")
            } else {//单聊
                chatInfo.type = V2TIMConversation.V2TIM_C2C

                chatInfo.id = json.getString("id")
                chatInfo.isFriends = json.getBoolean("isFriends")
                chatInfo.focusStatue = json.getInt("focusStatue")
                chatInfo.isOnline = json.getBoolean("isOnline")
            }

            chatLayout.chatInfo = chatInfo
        }
    }

    // ============================================================================
    // 工具方法
    // ============================================================================

    /**
     * 构造参数信息
     * @param showName String
     * @param type Int
     * @param id String
     * @param cid String?
     * @param unReadCount Int
     * @param callParams Function1<JSONObject, Unit>
     */
    fun parseUserJson(
        showName: String,
        type: Int,
        id: String,
        cid: String? = null,
        unReadCount: Int = 0,
        callParams: (JSONObject) -> Unit,
    ) {
        // Builds the same five keys as pushChatRoom and passes the object to callParams at once,
        // so the caller can add the one-to-one keys before handing it to initChat or getChatInfo.
        val json = JSONObject().apply {
            put("type", type)
            put("id", id)
            put("cid", cid ?: "")
            put("showName", showName)
            put("unReadCount", unReadCount)
        }
        callParams(json)
    }

    /**
     * 初始化聊天页面
     * @param chatLayout ChatLayout
     * @param json JSONObject
     * @param isDialog Boolean
     * @param fragment Fragment?
     * @param callSendMessage Function1<MessageInfo?, Unit>
     */
    fun initChat(
        chatLayout: ChatLayout,
        json: JSONObject,
        isDialog: Boolean = false,
        fragment: Fragment? = null,
        callSendMessage: ((MessageInfo) -> Unit)? = null,
        callFocusStatue: (( Int) -> Unit)? = null,
        callIconClick: ((view:View,fromUser:String,isSelf:Boolean)->Unit),
    ) {
        // The whole setup runs inside a try that swallows every Exception, so a missing JSON key
        // stops setup silently at that step and leaves the later steps undone, including listeners
        // and the layout's chatInfo.
        val chatInfo = ChatInfo()
        try {
            // Only the cid branch marks messages read and calls setIsDialog; the other branch
            // ignores isDialog and fragment.
            if (!TextUtils.isEmpty(json.getString("cid"))) {

                chatInfo.chatName = json.getString("showName")
                if (json.getInt("type") == V2TIMConversation.V2TIM_GROUP) {//群聊
                    chatInfo.type = V2TIMConversation.V2TIM_GROUP
                    chatInfo.id = json.getString("id")

                    markMessageAsRead(true, json.getString("id"))
                } else {//单聊
                    chatInfo.type = V2TIMConversation.V2TIM_C2C
                    chatInfo.isBlack = json.getBoolean("isBlack")
                    chatInfo.id = json.getString("id")
                    chatInfo.isFriends = json.getBoolean("isFriends")
                    chatInfo.focusStatue = json.getInt("focusStatue")
                    chatInfo.isOnline = json.getBoolean("isOnline")

                    markMessageAsRead(false, json.getString("id"))
                }

                // repeatUserId keeps the id from the last setup on this layout. Opening "1001"
                // twice in a row gives isRepeat true the second time; opening "1002" next stores
                // "1002" and gives false. This check runs before initDefault and before chatInfo
                // is assigned.
                if (chatInfo.id == chatLayout.repeatUserId) {
                    chatInfo.isRepeat = true
                } else {
                    chatLayout.repeatUserId = chatInfo.id
                    chatInfo.isRepeat = false
                }
                chatLayout.initDefault()
                chatLayout.chatInfo = chatInfo
                chatLayout.setIsDialog(isDialog, fragment)
                // A long press on the message row does nothing. Only a long press on the content
                // opens the action popup.
                chatLayout.messageLayout.setOnItemClickListener(object :
                    MessageLayout.OnItemLongClickListener {
                    override fun onMessageLongClick(
                        view: View?,
                        position: Int,
                        messageInfo: MessageInfo?
                    ) {
                    }

                    override fun onContentLongClick(
                        view: View?,
                        position: Int,
                        messageInfo: MessageInfo?
                    ) {
                        // Vibrates for 200 ms as feedback, then shows a new popup above the
                        // pressed view.
                        VibrateUtils.vibrate(200)
                        val pop = PopChatPanpelWindow(
                            view!!.context, position, messageInfo!!
                        )
                        pop.popupGravity = Gravity.TOP
                        pop.showPopupWindow(view)
                        // Each long press creates a new popup, so its copy, delete and recall
                        // handlers must be bound again every time.
                        resetListner(pop, chatLayout)
                    }

                    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                        // Passes the pressed view, the sender's user id and whether this device
                        // sent the message.
                        callIconClick!!(view!!, messageInfo!!.fromUser, messageInfo.isSelf)
                    }
                })

                // Reports the starting focus status once during setup. The send listener reports
                // it again after each send, but only while the one-to-one peer is not a friend.
                // The value comes from the same chatInfo, and this code never changes it.
                callFocusStatue?.invoke(chatInfo.focusStatue)
                chatLayout.messageLayout.onMessageSendListener { messageInfo, messageList ->
                    callSendMessage?.invoke(messageInfo)
                    if (chatInfo.isFriends==false && chatInfo.type==V2TIMConversation.V2TIM_C2C) {
                        callFocusStatue?.invoke(chatInfo.focusStatue)
                    }
                }

            } else {
                chatInfo.chatName = json.getString("showName")

                if (json.getInt("type") == V2TIMConversation.V2TIM_GROUP) {//群聊
                    chatInfo.type = V2TIMConversation.V2TIM_GROUP
                    chatInfo.id = json.getString("id")
                } else {//单聊
                    chatInfo.type = V2TIMConversation.V2TIM_C2C

                    chatInfo.id = json.getString("id")
                    chatInfo.isFriends = json.getBoolean("isFriends")
                    chatInfo.focusStatue = json.getInt("focusStatue")
                    chatInfo.isOnline = json.getBoolean("isOnline")
                    chatInfo.isBlack = json.getBoolean("isBlack")
                }


                if (chatInfo.id == chatLayout.repeatUserId) {
                    chatInfo.isRepeat = true
                } else {
                    chatLayout.repeatUserId = chatInfo.id
                    chatInfo.isRepeat = false
                }

                chatLayout.initDefault()
                chatLayout.chatInfo = chatInfo
                chatLayout.messageLayout.setOnItemClickListener(object :
                    MessageLayout.OnItemLongClickListener {
                    override fun onMessageLongClick(
                        view: View?,
                        position: Int,
                        messageInfo: MessageInfo?
                    ) {
                    }

                    override fun onContentLongClick(
                        view: View?,
                        position: Int,
                        messageInfo: MessageInfo?
                    ) {
                        VibrateUtils.vibrate(200)
                        val pop = PopChatPanpelWindow(
                            view!!.context, position, messageInfo!!
                        )
                        pop.popupGravity = Gravity.TOP
                        pop.showPopupWindow(view)
                        resetListner(pop, chatLayout)
                    }

                    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                        callIconClick!!(view!!, messageInfo!!.fromUser!!, messageInfo!!.isSelf)
                    }
                })

                // As in the cid branch, the status is reported once here and again after sends to
                // a non-friend in a one-to-one chat.
                callFocusStatue?.invoke(chatInfo.focusStatue)
                chatLayout.messageLayout.onMessageSendListener(object :
                    MessageLayout.OnMessageSendListener {
                    override fun setOnMessageSendListener(
                        messageInfo: MessageInfo?,
                        messageList: MutableList<MessageInfo?>?
                    ) {
                        // A null messageInfo skips callSendMessage, but the focus check below
                        // still runs.
                        messageInfo?.let { callSendMessage?.invoke(it) }
                        if (chatInfo.isFriends==false && chatInfo.type==V2TIMConversation.V2TIM_C2C) {
                            callFocusStatue?.invoke(chatInfo.focusStatue)
                        }
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /** 计算悬浮窗位置 */
    private fun calculatePopWindowPos(
        anchorView: View,
        contentView: View,
    ): IntArray {
        // Returns screen x and y for a popup. If the space below the anchor is smaller than the
        // popup's height, the popup goes above the anchor; otherwise it goes below. It is always
        // right-aligned to the screen.
        val windowPos = IntArray(2)
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        val screenHeight = ScreenUtil.getScreenHeight()
        val screenWidth = ScreenUtil.getScreenWidth()
        // A measure spec of 0 means UNSPECIFIED, so the view reports its natural size without any
        // limit.
        contentView.measure(0, 0)
        val popHeight = contentView.measuredHeight
        val popWidth = contentView.measuredWidth
        // Example: screen height 2000, anchor top 1800, anchor height 100 and popup height 300
        // leave 100 below, which is less than 300, so y = 1800 - 300 = 1500. With the anchor top
        // at 500, there is room below and y = 600.
        if (screenHeight - anchorLoc[1] - anchorHeight < popHeight) {
            windowPos[0] = screenWidth - popWidth
            windowPos[1] = anchorLoc[1] - popHeight
        } else {
            windowPos[0] = screenWidth - popWidth
            windowPos[1] = anchorLoc[1] + anchorHeight
        }
        return windowPos
    }

    /** 重置监听器 */
    private fun resetListner(pop: PopChatPanpelWindow, chatLayout: ChatLayout) {
        pop.onCopyClicklistener = object : PopChatPanpelWindow.OnCopyClicklistener {
            override fun onCopy(position: Int, messageInfo: MessageInfo) {
                val clipboard = chatLayout.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copy acts only on text messages. For any other type, nothing is copied and the
                // popup stays open.
                if (messageInfo.msgType == MessageInfo.MSG_TYPE_TEXT) {
                    val elemg = messageInfo.timMessage.textElem
                    val textString = elemg.text
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", textString))
                    // The confirmation toast is shown for 1000 ms.
                    ToastUtils.showToast("复制成功", 1000)
                    pop.dismiss()
                }
            }
        }

        pop.onDeleteClicklistener = object : PopChatPanpelWindow.OnDeleteClicklistener {
            override fun onDelete(position: Int, messageInfo: MessageInfo) {
                // The popup closes before the confirmation dialog opens. The message is deleted
                // only if the user confirms, and it is passed at position - 1, while recall below
                // passes position unchanged.
                pop.dismiss()
                BaseTipsDialog(chatLayout.context, "确定要删除此条消息吗?", "提示", "确定", "取消", true) {
                    if (it) {
                        chatLayout.chatManager.deleteMessage(position - 1, messageInfo)
                    }
                }.showDialog()
            }
        }

        // Recall runs at once, with no confirmation, and the popup closes after the request is
        // made.
        pop.onReCallClicklistener = PopChatPanpelWindow.OnReCallClicklistener { position, messageInfo ->
            chatLayout.chatManager.revokeMessage(position, messageInfo)
            pop.dismiss()
        }
    }
}
