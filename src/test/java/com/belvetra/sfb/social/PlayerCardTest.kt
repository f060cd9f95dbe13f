/*
 * Tests the player card that PopRoomUser shows for a newly added player, and two text helpers that
 * mark part of a string. The card test checks the name and id, then that tapping the id copies it
 * and tapping the avatar opens an image dialog. It sends a report from the card's menu and taps
 * follow. It then reopens the card and taps the same button again. The callback passed to the card
 * records which action fired, so the test can tell a follow tap from a chat tap. The second test
 * collects the TextAppearanceSpan ranges and compares the text they cover.
 */
package com.belvetra.sfb.social

import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.belvetra.lib.getBoldSpanListString
import com.belvetra.lib.getBoldSpanString
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.ImageViewDialog
import com.belvetra.sfb.dialog.RepoartDialog
import com.belvetra.sfb.util.ImChatMiddleWare
import com.belvetra.sfb.view.PopRoomUser
import com.belvetra.stub.server.Players
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A player's card: profile, copy id, avatar, report, follow, then chat. */
@RunWith(RobolectricTestRunner::class)
class PlayerCardTest {
    @Before
    fun server() {
        // Runs before each test, ahead of any screen that talks to the server.
        AppRun.pointServer()
    }

    @Test
    fun cardActions() {
        val other = Players.add()
        val main = AppRun.mainScreen("13800000901")
        val me = UserUtil.mUserInfo!!.user_id

        var clicked = ""
        // The trailing lambda keeps the last action key the card reports.
        PopRoomUser(0L, 0, "$other", 0, false, main, true) { clicked = it }.showPopupWindow()
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_room_pop_name) == Players.nickname(other) })
        assertEquals("$other", Ui.text(R.id.tv_room_pop_id))

        Ui.shown(R.id.tv_room_pop_id)!!.performClick()
        val clip = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard has to hold the exact id shown on the card.
        assertEquals("$other", clip.text.toString())

        Ui.shown(R.id.img_room_pop_avatar)!!.performClick()
        AppRun.idle()
        assertTrue(AppRun.shownDialogs().any { it is ImageViewDialog })
        // The dialogs are closed so the next lookups find views on the card.
        AppRun.shownDialogs().forEach { it.dismiss() }

        // report through the card's menu
        Ui.shown(R.id.img_room_pop_more)!!.performClick()
        AppRun.idle()
        Ui.shown(R.id.li_report)!!.performClick()
        AppRun.idle()
        val report = AppRun.shownDialogs().last() as RepoartDialog
        // Elvis binds tighter than the comparison, so a missing adapter counts as 0 rows and the
        // wait goes on.
        assertTrue(AppRun.waitFor { report.binding.recyclerSigleSelect.adapter?.itemCount ?: 0 > 0 })
        AppRun.waitFor(600) { false }   // past the click delay of the menu's tap (a closer tap is dropped)
        report.binding.btnConfirm.performClick()
        assertTrue(AppRun.waitFor { Players.reportedUsers().contains(other) })

        // follow; a followed player's card then offers the chat
        Ui.shown(R.id.img_room_pop_follow)!!.performClick()
        // The server has to record the follow and the card has to report "follow".
        assertTrue(AppRun.waitFor { Players.follows(me, other) && clicked == "follow" })
        // A new card is opened so the follow state is read again, and the same button should now
        // report "chat".
        PopRoomUser(0L, 0, "$other", 0, false, main, true) { clicked = it }.showPopupWindow()
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_room_pop_name) == Players.nickname(other) })
        Ui.shown(R.id.img_room_pop_follow)!!.performClick()
        assertTrue(AppRun.waitFor { clicked == "chat" && ImChatMiddleWare.isShowNow })
    }

    /** The kick tip and the table's tips mark their target text as written, brackets and dots too. */
    @Test
    fun tipsMarkTargetsLiterally() {
        // Maps each span to the substring it covers, so the assertions compare plain text.
        fun SpannableString.marked() = getSpans(0, length, TextAppearanceSpan::class.java)
            .map { substring(getSpanStart(it), getSpanEnd(it)) }
        // The nickname contains a parenthesis, which would change the match if it were read as a
        // pattern.
        val nickname = "Tom :)"
        assertEquals(listOf(nickname), getBoldSpanString("确定要将用户 $nickname 踢出房间吗?", nickname, R.style.text_style_blue).marked())
        // The source text holds a bare x2 before the bracketed one, so the assertion needs the
        // span to cover "(x2)" exactly, brackets included.
        assertEquals(listOf("(x2)"), getBoldSpanListString("价值x2 翻倍(x2)", "(x2)", style = R.style.text_style_blue).marked())
    }
}
