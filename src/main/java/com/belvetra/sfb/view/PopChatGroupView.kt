/*
 * Shows a room's group chat history and a list of preset quick phrases in a small popup, and sends
 * either kind of input as a custom room message. The init block inflates the layout, and for rooms
 * whose roomType is not 6 it loads the chat history after a short delay. Its call to updateUi then
 * sets which tabs and lists show, using banWheat, roomType and whether the user is an audience
 * member. Each sent message goes to `call` with true for typed group chat and false for a quick
 * phrase, and the popup dismisses itself after every send attempt. updateRoom and updateState swap
 * in a new room model and run updateUi again.
 */
package com.belvetra.sfb.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.bean.GroupChatBean
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.getBoldSpanString
import com.belvetra.lib.setInVisible
import com.belvetra.lib.setOnClickDelay
import com.belvetra.lib.setVisible
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopChatGroupViewBinding
import com.belvetra.sfb.databinding.QuickMsgItemBinding
import com.belvetra.sfb.databinding.RoomGroupChatItemBinding
import com.belvetra.sfb.dialog.CommenEditDialog
import com.belvetra.sfb.dialog.RepoartDialog
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.TaskCenter
import util.DensityUtil
import json.JsonUtils
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow

class PopChatGroupView(
    context: Context, var roomDetailModel: RoomDetailModel,
    var call: ((msg: V2TIMMessage, isGroupChat: Boolean) -> Unit)? = null
) : BasePopupWindow(context) {

    /**
     * Assigned inside createPopupById, which the init block calls on its first line, so every
     * later binding access depends on that call coming first.
     */
    private lateinit var binding: PopChatGroupViewBinding
    val adapter = GroupChatAdapter()
    /**
     * Shared backing list for the history adapter; setNewData is handed this same list each time
     * rather than a copy.
     */
    var listMsg = mutableListOf<V2TIMMessage>()

    /**
     * Preset phrases filled once by initList and shown by adapterS.
     */
    private val list = mutableListOf<String>()

    private val adapterS = SimpleList()

    /**
     * True when roomType is 6; such rooms skip the history load and open on the quick-phrase tab
     * for non-audience users.
     */
    private var isArenaModel: Boolean = false

    init {
        setContentView(createPopupById(R.layout.pop_chat_group_view))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        width = DensityUtil.dp2px(180f)
        height = DensityUtil.dp2px(300f)
        isArenaModel = roomDetailModel.info.roomType == 6
        var delay = 100L
        if (!isArenaModel) {
            // Runs 100 ms later on the looper of the thread that built the popup, after the rest
            // of init has finished.
            Handler().postDelayed({
                // Passes the last loaded message as the paging anchor when listMsg has entries,
                // else null; at construction listMsg is still empty, so the anchor is null.
                ImChatMiddleWare.getRoomChatHistory(
                    roomDetailModel.info.groupId,
                    if (listMsg.isNotEmpty() && listMsg.size > 0) listMsg.last() else null
                ) { msgs ->
                    if (listMsg.isNotEmpty() && listMsg.size > 0) {
                        listMsg.addAll(msgs)
                    } else {
                        listMsg.clear()
                        listMsg.addAll(msgs)
                    }
                    adapter.setNewData(listMsg)
                }
            }, delay)
        }
        setBackgroundColor(0)
        isTouchable = true
        isOutSideTouchable = true
        isOutSideDismiss = true

        // Must run after binding is set, because it reads roomDetailModel and registers the click
        // listeners.
        updateUi()
        initList()
        adapterS.setNewData(list)
        setBackgroundColor(Color.TRANSPARENT)
        binding.recyclerViewQuick.adapter = adapterS
        binding.recyclerViewQuick.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Only appends, so each extra call would add duplicate phrases; init calls it once.
     */
    private fun initList() {
        list.add("大家好，很高兴见到各位")
        list.add("快点吧，你这也太慢了")
        list.add("打得不错哟～")
        list.add("你这玩得也太好了吧")
        list.add("玩得很高兴，我们再来一局吧")
        list.add("这谁顶的住啊")
        list.add("你这样以后没朋友的")
    }

    /**
     * Hides only the content view; the popup window itself stays shown.
     */
    fun hiden() {
        contentView.setVisible(false)
    }

    fun reShow() {
        contentView.setVisible(true)
    }

    //根据房间信息刷新界面
    private fun updateUi() {
        // Example: with banWheat 1, roomType 3 and a non-audience user, the group tab, history
        // list and input card are hidden and the quick list is shown.
        binding.liQuickChat.setVisible(!GameData.isAudience())
        binding.liGroupChat.setVisible(roomDetailModel.info.banWheat == 0 && roomDetailModel.info.roomType != 6)
        //群聊消息
        binding.recyclerView.setVisible(roomDetailModel.info.banWheat == 0 && roomDetailModel.info.roomType != 6)
        binding.recyclerViewQuick.setVisible(roomDetailModel.info.banWheat == 1 && !GameData.isAudience())
        binding.cardInputChat.setVisible(!GameData.isAudience() && roomDetailModel.info.banWheat == 0)
        // Sends the typed text, at most 15 characters, as "custom_msg_room_game_msg" using the
        // current roomDetailModel; mUserInfo is force-unwrapped, so a null user throws here.
        binding.cardInputChat.setOnClickDelay {
            CommenEditDialog(this@PopChatGroupView.context, "请输入聊天文字", inputType = 1, maxLength = 15) {
                TIMMsgUtil.sendRoomChatMsg(
                    roomDetailModel,
                    "custom_msg_room_game_msg",
                    it,
                    UserUtil.mUserInfo!!.user_id.toString(),
                    object : IUIKitCallBack {
                        override fun onError(module: String?, errCode: Int, errMsg: String?) {
                            ToastUtils.show("发送失败")
                            this@PopChatGroupView.dismiss(true)
                        }

                        override fun onSuccess(data: Any?) {
                            // The caller is notified before the message is appended locally, and
                            // the popup then closes.
                            call?.invoke((data as V2TIMMessage), true)
                            updateMsg(data as V2TIMMessage)
                            this@PopChatGroupView.dismiss(true)
                        }
                    })
            }.showDialog()
        }
        //群聊
        binding.liGroupChat.setOnClickDelay {
            binding.cardInputChat.setVisible(!GameData.isAudience())
            binding.recyclerViewQuick.setVisible(false)
            binding.recyclerView.setVisible(true)
            binding.img1.setInVisible(false)
            binding.img2.setInVisible(true)
            binding.img11.setInVisible(false)
            binding.img22.setInVisible(true)
            binding.tv2.setTextColor(Color.WHITE)
            binding.tv1.setTextColor(Color.parseColor("#676aaa"))
        }
        //快捷发言
        binding.liQuickChat.setOnClickDelay {
            binding.cardInputChat.setVisible(false)
            binding.recyclerViewQuick.setVisible(true)
            binding.recyclerView.setVisible(false)
            binding.img1.setInVisible(true)
            binding.img2.setInVisible(false)
            binding.img11.setInVisible(true)
            binding.img22.setInVisible(false)
            binding.tv1.setTextColor(Color.WHITE)
            binding.tv2.setTextColor(Color.parseColor("#676aaa"))
        }
        // Runs after both listeners are registered, so performClick triggers the quick-tab handler
        // above.
        if (isArenaModel && !GameData.isAudience())
            binding.liQuickChat.performClick()
    }

    override fun createPopupById(layoutId: Int): View {
        binding = PopChatGroupViewBinding.bind(View.inflate(context, layoutId, null))
        return binding.root
    }

    /**
     * Appends one message and scrolls to its index; for example, with 5 messages it scrolls to
     * position 4.
     */
    fun updateMsg(v2TIMMessage: V2TIMMessage) {
        listMsg.add(v2TIMMessage)
        adapter.setNewData(listMsg)
        binding.recyclerView.scrollToPosition(listMsg.size - 1)
    }

    /**
     * Running updateUi again also re-registers every click listener and recomputes visibility from
     * the new model.
     */
    fun updateRoom(newRoomData: RoomDetailModel) {
        roomDetailModel = newRoomData
        updateUi()
    }

    fun updateState(roomDetailModel: RoomDetailModel) {
        updateRoom(roomDetailModel)
    }

    inner class GroupChatAdapter :
        BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.room_group_chat_item) {

        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: V2TIMMessage?) {
            if (item == null) return
            // Payload bytes are decoded with the platform default charset and parsed as JSON; a
            // malformed payload throws JSONException.
            val binding = RoomGroupChatItemBinding.bind(helper.itemView)
            val dataS = String(item.customElem.data)
            val groupChatBean = JsonUtils.fromJson(JSONObject(dataS).toString(), GroupChatBean::class.java)
            // Renders "nickname: text" with the nickname styled by text_white_name.
            val str =
                getBoldSpanString("${item.nickName}: ${groupChatBean.param.textMessag}",
                    item.nickName,
                    R.style.text_white_name
                )
            binding.tvChatSendContent.text = str
            binding.tvChatSendContent.setOnClickDelay {
                // Tapping a line opens a user popup for the sender; the popup's callback opens
                // RepoartDialog only when it reports "report".
                PopRoomUser(
                    0L,
                    0,
                    item.sender.toString(),
                    0,
                    false,
                    this@PopChatGroupView.context
                ) {
                    if (it == "report") {
                        RepoartDialog(
                            this@PopChatGroupView.context,
                            item.sender.toLong(),
                            roomDetailModel
                        ).showDialog()
                    }
                }.apply {
                    priority = BasePopupWindow.Priority.HIGH
                    popupGravity = Gravity.END or Gravity.CENTER_VERTICAL
                    // A negative offset of this popup's width places the user popup to the side of
                    // the chat panel instead of over it.
                    offsetX = -this@PopChatGroupView.contentView.width
                }.showPopupWindow()
            }
        }
    }

    inner class SimpleList :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.quick_msg_item) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            val viewBinding = QuickMsgItemBinding.bind(helper.itemView)
            item?.let {
                viewBinding.textView.text = it
                viewBinding.root.setOnClickDelay { _ ->
                    var roomData = RoomUtils.roomData ?: return@setOnClickDelay
                    TIMMsgUtil.sendRoomChatMsg(
                        roomData,
                        "custom_msg_room_fast_msg",
                        it,
                        UserUtil.mUserInfo!!.user_id.toString(),
                        object : IUIKitCallBack {
                            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                                ToastUtils.show("发送失败," + errCode + errMsg)
                                this@PopChatGroupView.dismiss(true)
                            }

                            override fun onSuccess(data: Any?) {
                                // Passes false as the flag, and the message is not added to
                                // listMsg here.
                                call?.invoke((data as V2TIMMessage), false)
                                val groupChatBean = JsonUtils.fromJson(
                                    JSONObject(
                                        String(
                                            (data as V2TIMMessage).customElem.data
                                        )
                                    ).toString(), GroupChatBean::class.java
                                )
                                groupChatBean.param.textMessag
                                // Reports the "send_quick_msg" task as done, with an empty
                                // completion callback, before the popup closes.
                                TaskCenter.completeTask(
                                    "send_quick_msg",
                                    true,
                                    true
                                ) {  }
                                this@PopChatGroupView.dismiss(true)
                            }
                        })
                }
            }


        }

    }
}
