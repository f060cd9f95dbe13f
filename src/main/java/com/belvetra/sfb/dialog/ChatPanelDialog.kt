/*
 * Builds a full-screen chat panel as a plain FrameLayout attached to the top activity's content
 * view rather than shown in its own dialog window. Construction inflates the binding and then
 * wires two tabs that switch between a message view and a friend view stacked in one container.
 * showDialog adds the panel and fades it in; dismiss fades it out, removes it 250 ms later and
 * calls close. The remaining public methods forward conversation updates and unread counts to the
 * message view.
 */
package com.belvetra.sfb.dialog

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.belvetra.lib.setVisible
import com.belvetra.sfb.setOnClickDelay
import com.belvetra.sfb.api.bean.login.LoginUserModel
import com.belvetra.sfb.databinding.DialogChatPanelBinding
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.view.chat.FriendView
import com.belvetra.sfb.view.chat.MsgView

/**
 * 公共的panel
 */
class ChatPanelDialog(contextNow: Context, val close: () -> Unit) :
    FrameLayout(contextNow) {


    /**
     * Tab views, in the same order as listView, so index i picks both a tab and its page.
     */
    private val listMenu: MutableList<View> = mutableListOf()

    /**
     * Last tapped tab; each tab handler sets it before calling selectMenuIndex, which stops audio
     * playback whenever it is not 0.
     */
    private var selectPos: Int = 0
    private val fragmentChat: MsgView = MsgView(contextNow)
    private val mFriendView: FriendView =
        FriendView(contextNow)
    private val listView: MutableList<View> = arrayListOf()
    private lateinit var binding: DialogChatPanelBinding

    /**
     * initLayout must run first because every later step reads binding, and reading the lateinit
     * before it is set throws.
     */
    init {
        initLayout()
        initAfterShow()
    }
    // 重写该方法，防止点击事件到达其binding布局上面的其他view
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch so taps on empty panel area don't fall through to the activity
        // views underneath.
        return true
    }

    private fun initLeftMenu() {
        listMenu.add(binding.help1)
        listMenu.add(binding.help2)

        listView.add(fragmentChat)
        listView.add(mFriendView)
        // Called without isInit, so the first selection shows the message page without reloading
        // conversations.
        selectMenuIndex(0)

        binding.faHelp1.setOnClickDelay {
            selectPos = 0

            selectMenuIndex(0, true)
        }
        binding.faHelp2.setOnClickDelay {
            isNoInit = true
            selectPos = 1
            selectMenuIndex(1, true)
        }
        listView.forEach {
            it.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Both pages are added once; from then on initPage only toggles visibility, so each
            // view keeps its state across tab switches.
            binding.faContent.addView(it)
        }
    }

    private fun initPage(view: View) {
        listView.forEach {
            it.setVisible(false)
        }
        // Only the view identical to the argument becomes visible; a view not in listView leaves
        // every page hidden.
        listView.find { it == view }?.setVisible(true)
    }

    fun chatNoConv(user: LoginUserModel) {
        fragmentChat.chatNoConv(user)
    }

    fun dismiss() {
        playAnimations(false)
        // The 250 ms delay outlasts the 200 ms fade, so removal happens after the animation ends,
        // from whichever activity is on top at that moment.
        Handler().postDelayed({
            //移除布局
            val window = ActivityUtils.getTopActivity().window
            window?.decorView?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.removeView(this)
            close.invoke()
        }, 250)

        // Runs immediately, before the delayed removal.
        fragmentChat.destory()
    }

    /**
     * 初始化UI之后，显示panel面板
     */
    fun initAfterShow() {
        initLeftMenu()
        binding.imgDialogClose.setOnClickListener {
            dismiss()
        }
        binding.imgDialogFirendAdd.setOnClickDelay {
            AudioPlayer.getInstance().stopPlay()
            SearchDialog(context).showDialog()
        }
    }

    /**
     * 初始化界面
     */
    fun initLayout() {
        binding = DialogChatPanelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun refreshChat() {
        fragmentChat.resetChat()
    }

    fun selectChatPos(cid: String, i: Int) {

        // Whether cid is already in the loaded friend conversation list decides the second flag
        // passed to selectConversation.
        var selectConv = fragmentChat.listConversationFriend.find {
            it?.conversationID == cid
        }
        if (selectConv == null) {
            fragmentChat.selectConversation(cid, false, false)
        } else {
            fragmentChat.selectConversation(cid, true, false)
        }
    }

    private var isNoInit = false


    /**
     * 选中底部或者顶部menu
     */
    fun selectMenuIndex(i: Int, isInit: Boolean = false) {
        if (selectPos != 0) {
            AudioPlayer.getInstance().stopPlay()
        }
        listMenu.forEach {
            it.setSelected(false)
        }
        listMenu[i].setSelected(true)
        when (i) {
            0 -> {
                binding.tvDialogTitle.text = "我的消息"
                binding.imgHelp1Point.setVisible(false)
                initPage(fragmentChat)
                // isInit is true only for tab taps, so tapping tab 0 reloads all conversations and
                // resets the chat, while the initial selection does neither.
                if (isInit) {
                    ImChatMiddleWare.getAllConversationList()
                    fragmentChat.resetChat()
                }
            }
            1 -> {
                binding.tvDialogTitle.text = "我的朋友"
                initPage(mFriendView)
                // Friend data is loaded again on every selection of tab 1.
                mFriendView.loadData()
            }
        }
    }

    /**
     * 点击显示 dialog
     */
    fun showDialog() {

        var params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        layoutParams = params
        // android.R.id.content是获取activity层
        val window = ActivityUtils.getTopActivity().window
        // Added with MATCH_PARENT into the activity's content frame, so the panel covers the whole
        // activity.
        window?.decorView?.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)?.addView(this)

        this.playAnimations(true)
    }

    /**
     * 动画
     */
    private fun playAnimations(isShow: Boolean) {
        if (isShow) {
            val animation = AlphaAnimation(0f, 1f)
            animation.duration = 200
            // fillAfter holds the end alpha; after the fade-out the root stays transparent until
            // it is removed.
            animation.fillAfter = true
            binding.dialogRoot.startAnimation(animation)
        } else {
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 200
            animation.fillAfter = true
            binding.dialogRoot.startAnimation(animation)
        }
    }

    /**
     * 更新会话消息
     */
    fun updateConv(list: MutableList<V2TIMConversation>, isAdd: Boolean = false, callLoadSuccess: () -> Unit) {
        fragmentChat.updateConv(list, isAdd, callLoadSuccess)
    }

    /**
     * 更新系统会话未读数
     */
    fun updateChatPoint(number: Int) {
        // The red dot is left as is while the message page is visible; otherwise it shows for any
        // count above zero.
        if (fragmentChat.visibility == View.VISIBLE) return
        binding.imgHelp1Point.setVisible(number > 0)
    }

    /**
     * 更新聊天记录，收到成功的消息处理逻辑
     */
    fun updateChatMySend() {
        fragmentChat.updateChatMySend()
    }


}
