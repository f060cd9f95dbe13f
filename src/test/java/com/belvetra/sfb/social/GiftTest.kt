package com.belvetra.sfb.social

import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.view.BannerIndicator
import com.belvetra.sfb.view.PopRoomUser
import com.belvetra.sfb.view.giftleft.GiftLeftSubWindow
import com.belvetra.stub.server.Players
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A gift from a player's card: the gift list, the send (server + IM), the left-side stream, the gift record. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun sendGiftFromCard() {
        val other = Players.add()
        val main = AppRun.mainScreen("13800001001")
        val me = UserUtil.mUserInfo!!.user_id
        val goldBefore = Players.gold(me)

        PopRoomUser(0L, 0, "$other", 0, false, main, true).showPopupWindow()
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_room_pop_name) == Players.nickname(other) })
        Ui.shown(R.id.tv_room_pop_gift)!!.performClick()

        // the gift pages, with their dots
        assertTrue(AppRun.waitFor { Ui.shown(R.id.li_root) != null })
        val dots = Ui.roots().firstNotNullOf { AppRun.find(it, BannerIndicator::class.java) }
        assertTrue(dots.childCount >= 1)
        // the balance shown is the wallet's
        assertTrue(AppRun.waitFor { Ui.texts(R.id.tv_gift_diamon_count).contains("$goldBefore") })

        Ui.shown(R.id.li_root)!!.performClick()
        Ui.shown(R.id.btn_gift_send)!!.performClick()
        assertTrue(AppRun.waitFor { Players.giftsTo(other) == 1 })
        assertTrue(Players.gold(me) < goldBefore)

        // the gift runs down the left side of the screen
        assertTrue(AppRun.waitFor { GiftLeftSubWindow.giftLeftAnimationView?.childCount == 1 })
        // and fades out after its time
        assertTrue(AppRun.waitFor { GiftLeftSubWindow.giftLeftAnimationView?.childCount == 0 })

        // and is listed in the sender's gift record
        main.openEditInfo()
        Ui.shown(R.id.tv_gift_history)!!.performClick()
        assertTrue(AppRun.waitFor { Ui.texts(R.id.tv_game_money).contains("鲜花") })
    }
}
