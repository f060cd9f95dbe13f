package com.belvetra.sfb.social

import android.view.View
import android.widget.EditText
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.ChatPanelDialog
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.util.RoutUtil
import com.belvetra.sfb.view.chat.BlackListView
import com.belvetra.sfb.view.chat.FollowerView
import com.belvetra.sfb.view.chat.MsgView
import com.belvetra.sfb.view.chat.MyFollowView
import com.belvetra.stub.server.Players
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat panel: a stranger's message comes in, a reply goes out, search and follow, blacklist. */
@RunWith(RobolectricTestRunner::class)
class ChatFriendsTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun conversationsFollowAndBlacklist() {
        val other = Players.add()
        val main = AppRun.mainScreen("13800000801")
        val me = strangerWrites(main, other)
        AppRun.idle()

        RoutUtil.goToPageOrWindow(main, "app_friendsMessage", mapOf())
        assertTrue(ImChatMiddleWare.isShowNow)
        val panel = AppRun.find(main.window.decorView, ChatPanelDialog::class.java)!!
        assertTrue(AppRun.waitFor { ImChatMiddleWare.conversationList.any { it.userID == "$other" && it.unreadCount == 1 } })
        assertTrue(AppRun.waitFor { main.mBinding.tvGameChattingUnread.text == "1" })

        // the stranger's conversation opens in the chat pane, and a reply goes out from it
        val msgView = AppRun.find(panel, MsgView::class.java)!!
        assertTrue(AppRun.waitFor { msgView.listConversationStranger.any { it.userID == "$other" } })
        msgView.selectConversation("c2c_$other", false)
        assertTrue(AppRun.waitFor { msgView.chatUserId == "$other" })
        AppRun.waitFor(1000) { false }
        msgView.binding.chatLayout.inputLayout.mTextInput.setText("你也好")
        msgView.binding.chatLayout.inputLayout.sendTextMsg()
        assertTrue(AppRun.waitFor {
            ImChatMiddleWare.conversationList.firstOrNull { it.userID == "$other" }?.lastMessage?.textElem?.text == "你也好"
        })

        // search by id, then follow from the player card
        panel.findViewById<View>(R.id.img_dialog_firend_add).performClick()
        AppRun.idle()
        AppRun.findInDialogs(EditText::class.java)!!.let { (it as EditText).setText("$other") }
        AppRun.shownDialogs().last().findViewById<View>(R.id.btn_confirm).performClick()
        AppRun.open(BaseActivityDialog::class.java, AppRun.nextStarted(main))
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_room_pop_name) == Players.nickname(other) })
        Ui.shown(R.id.img_room_pop_follow)!!.performClick()
        assertTrue(AppRun.waitFor { Players.follows(me.toLong(), other) })

        // the friends tab lists whom I follow; the player follows me too (a fan)
        Players.follow(other, me.toLong())
        panel.findViewById<View>(R.id.fa_help2).performClick()
        val follows = AppRun.find(panel, MyFollowView::class.java)!!
        assertTrue(AppRun.waitFor { follows.userList.any { it.id.toLong() == other } })
        val fans = AppRun.find(panel, FollowerView::class.java)!!
        assertTrue(AppRun.waitFor { fans.userList.any { it.id.toLong() == other } })
        // the fan sits in no room: no 加入 on the fans tab's row
        panel.findViewById<View>(R.id.rl_fans).performClick()
        assertTrue(AppRun.waitFor { fans.findViewById<View>(R.id.tv_follow_room)?.visibility == View.INVISIBLE })

        // block from the chat pane's menu; the blacklist tab shows the player
        panel.findViewById<View>(R.id.fa_help1).performClick()
        msgView.binding.imgChatMore.performClick()
        AppRun.idle()
        Ui.shown(R.id.li_black)!!.performClick()
        AppRun.idle()
        AppRun.shownDialogs().last().findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(AppRun.waitFor { Players.blacks(me.toLong(), other) })
        AppRun.waitFor { !Players.follows(other, me.toLong()) }   // the server is through with the block
        panel.findViewById<View>(R.id.fa_help2).performClick()
        assertTrue(AppRun.waitFor { fans.findViewById<View>(R.id.ev_empty).visibility == View.VISIBLE })
        AppRun.find(panel, com.belvetra.sfb.view.chat.FriendView::class.java)!!.findViewById<View>(R.id.ll_black).performClick()
        val blacks = AppRun.find(panel, BlackListView::class.java)!!
        assertTrue(AppRun.waitFor { blacks.userList.any { it.id.toLong() == other } })

        // back in the friends menu later, the blacklist tab asks for its next page (nothing more)
        panel.findViewById<View>(R.id.fa_help1).performClick()
        panel.findViewById<View>(R.id.fa_help2).performClick()

        // a blocked player's messages stop; unblocked from the blacklist tab, they arrive again
        val writes = { V2TIMManager.getMessageManager().let { it.sendMessage(it.createTextMessage("在吗").apply { setSender("$other") }, me, null, 0, false, null, null) } }
        writes()
        AppRun.waitFor(500) { false }
        assertTrue(ImChatMiddleWare.conversationList.none { it.userID == "$other" })
        assertTrue(AppRun.waitFor { Ui.shown(R.id.tv_remove_now) != null })
        Ui.shown(R.id.tv_remove_now)!!.performClick()
        assertTrue(AppRun.waitFor { !Players.blacks(me.toLong(), other) })
        assertTrue(AppRun.waitFor { blacks.userList.none { it.id.toLong() == other } })
        writes()
        assertTrue(AppRun.waitFor { ImChatMiddleWare.conversationList.any { it.userID == "$other" && it.lastMessage?.textElem?.text == "在吗" } })
        assertEquals(true, ImChatMiddleWare.isShowNow)
    }

    /** Once the player's IM is in, the other player, on the other phone, writes first; gives the player's id. */
    private fun strangerWrites(main: MainActivity, other: Long): String {
        val me = UserUtil.mUserInfo!!.user_id.toString()
        assertTrue(AppRun.waitFor { main.isImInitDown && V2TIMManager.getInstance().loginUser == me })
        val im = V2TIMManager.getInstance()
        im.login(other.toString(), "sig", null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("你好"), me, null, 0, false, null, null)
        im.login(me, "sig", null)
        return me
    }

    @Test
    fun replyToAPlayerWhoDeletedTheAccount() {
        val other = Players.add()
        val main = AppRun.mainScreen("13800000802")
        strangerWrites(main, other)
        Players.deleteAccount(other)

        // the server no longer knows the player, yet the chat pane still sends the reply
        ImChatMiddleWare.isShowNow = false   // a panel left open by an earlier case sat on its own main screen
        RoutUtil.goToPageOrWindow(main, "app_friendsMessage", mapOf())
        val msgView = AppRun.find(AppRun.find(main.window.decorView, ChatPanelDialog::class.java)!!, MsgView::class.java)!!
        assertTrue(AppRun.waitFor { msgView.listConversationStranger.any { it.userID == "$other" } })
        msgView.selectConversation("c2c_$other", false)
        assertTrue(AppRun.waitFor { msgView.chatUserId == "$other" })
        AppRun.waitFor(1000) { false }
        msgView.binding.chatLayout.inputLayout.mTextInput.setText("还在吗")
        msgView.binding.chatLayout.inputLayout.sendTextMsg()
        assertTrue(AppRun.waitFor {
            ImChatMiddleWare.conversationList.firstOrNull { it.userID == "$other" }?.lastMessage?.textElem?.text == "还在吗"
        })
    }
}
