/*
 * Shows a popup of fixed quick chat phrases and sends the tapped one as a custom room chat
 * message. The constructor inflates the view, fills the phrase list and attaches the adapter. A
 * tapped item calls TIMMsgUtil.sendRoomChatMsg with the current room data and user id. On success
 * the sent message goes to the caller's callback, its payload is parsed to pick a sound effect, a
 * task is completed and the popup closes. On failure a toast is shown and the popup closes.
 */
package com.belvetra.sfb.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.bean.GroupChatBean
import com.tencent.qcloud.tim.uikit.im.TIMMsgUtil
import com.belvetra.lib.adapter.basequickadapter.BaseQuickAdapter
import com.belvetra.lib.adapter.basequickadapter.BaseViewHolder
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.R
import com.belvetra.sfb.databinding.PopQuickMsgViewBinding
import com.belvetra.sfb.databinding.QuickMsgItemBinding
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.util.BgmUtils
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.TaskCenter
import json.JsonUtils
import org.json.JSONObject
import razerdp.basepopup.BasePopupWindow

class PopQuickMsg(var groupId: String, context: Context, var call: (V2TIMMessage) -> Unit) :
    BasePopupWindow(context) {
    private val list: MutableList<String> = mutableListOf()
    lateinit var binding: PopQuickMsgViewBinding
    private val adapter = SimpleList()

    init {
        // createPopupById assigns binding as a side effect, so this call must come before
        // binding.recyclerView is read at the end of init.
        setContentView(createPopupById(R.layout.pop_quick_msg_view))
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT) //设置内容区域宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT) //设置内容区域高度
        initList()
        // initList must run first because the adapter receives the list as it stands at this
        // point.
        adapter.setNewData(list)
        setBackgroundColor(Color.TRANSPARENT)
        binding.recyclerView.adapter = adapter
    }

    private fun initList() {
        list.add("大家好，很高兴见到各位")
        list.add("快点吧，你这也太慢了")
        list.add("打得不错哟～")
        list.add("你这玩得也太好了吧")
        list.add("玩得很高兴，我们再来一局吧")
        list.add("这谁顶的住啊")
        list.add("你这样以后没朋友的")
    }

    override fun createPopupById(resId: Int): View {
        binding = PopQuickMsgViewBinding.bind(View.inflate(context, resId, null))
        return binding.root
    }

    inner class SimpleList : BaseQuickAdapter<String, BaseViewHolder>(R.layout.quick_msg_item) {
        override fun convert(helper: BaseViewHolder, s: String?) {
            val itemBind = QuickMsgItemBinding.bind(helper.itemView)
            // A null item gets neither text nor a click listener.
            s?.let { text ->
                itemBind.textView.text = text
                itemBind.root.setOnClickDelay {
                    // When RoomUtils.roomData is null the tap does nothing, so no message is sent
                    // and the popup stays open.
                    RoomUtils.roomData?.let {
                        TIMMsgUtil.sendRoomChatMsg(it, "custom_msg_room_fast_msg",
                            text, UserUtil.mUserInfo!!.user_id.toString(),
                            object : IUIKitCallBack {
                                override fun onSuccess(data: Any?) {
                                    // The callback runs before the parsing below, so the caller
                                    // still receives the message if the JSON handling later
                                    // throws.
                                    call(data as V2TIMMessage)
                                    // The custom element's bytes are decoded as UTF-8 JSON, and
                                    // JSONObject throws a JSONException if they are not valid
                                    // JSON.
                                    val bytes = data.customElem.data
                                    val json = String(bytes, Charsets.UTF_8)
                                    val obj = JSONObject(json)
                                    val json2 = obj.toString()
                                    val chatBean = JsonUtils.fromJson(json2, GroupChatBean::class.java)
                                    // The effect is chosen from the message text in the parsed
                                    // payload and the sender's gender.
                                    BgmUtils
                                        .playChatEffect(
                                            chatBean.param.textMessag,
                                            UserUtil.mUserInfo!!.gender
                                        )
                                    TaskCenter.completeTask("send_quick_msg", true, true) {}
                                    dismiss(true)
                                }

                                override fun onError(
                                    module: String?,
                                    errCode: Int,
                                    errMsg: String?
                                ) {
                                    // The toast shows the error code followed by the error
                                    // message.
                                    ToastUtils.show("发送失败,$errCode$errMsg")
                                    dismiss(true)
                                }
                            })
                    }
                }
            }
        }

    }
}
