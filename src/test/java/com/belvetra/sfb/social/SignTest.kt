/*
 * Drives the daily sign-in end to end under Robolectric, against the server AppRun.pointServer
 * sets up. The test logs in on the main screen and opens the sign-in board through the app's own
 * route string. One claim must add exactly one sign day and 100 gold. A daily task completed twice
 * the same day must report only once.
 */
package com.belvetra.sfb.social

import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.util.RoutUtil
import com.belvetra.sfb.util.TaskCenter
import com.belvetra.sfb.view.ItemInfoDialog
import com.belvetra.stub.server.Players
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The sign-in board from the main screen's route signs today in; a daily task reports once a day. */
@RunWith(RobolectricTestRunner::class)
class SignTest {
    /**
     * Runs before each test, so every test starts against the server that AppRun.pointServer sets
     * up.
     */
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun signInAndDailyTask() {
        val main = AppRun.mainScreen("13800001301")
        val me = UserUtil.mUserInfo!!.user_id
        // The gold is read before the claim, so the +100 checked below is measured against this
        // baseline.
        val gold = Players.gold(me)

        RoutUtil.goToPageOrWindow(main, "app_signIn", mapOf())
        // The route is expected to start a BaseActivityDialog; it is built from what the main
        // screen started next, and only then can its views be read.
        AppRun.open(BaseActivityDialog::class.java, AppRun.nextStarted(main))
        assertTrue(AppRun.waitFor { Ui.text(R.id.one_touch_get) == "一键领取" })
        Ui.shown(R.id.one_touch_get)!!.performClick()
        assertTrue(AppRun.waitFor { Players.signDays(me) == 1 })
        assertEquals(gold + 100, Players.gold(me))
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().any { it is ItemInfoDialog } })
        // the first sign-in claims day 1 only (no cumulative stage is reached before it): day 1 is marked, nothing refused
        assertTrue(AppRun.waitFor { Ui.shown(R.id.fa_has_signed) != null })
        assertNotEquals("今天已经签到", ShadowToast.getTextOfLatestToast())
        // The gold is checked again after the reward dialog and the day mark, so a second grant
        // would show here.
        assertEquals(gold + 100, Players.gold(me))

        var done = 0
        TaskCenter.completeTask("share_room", true) { done++ }
        assertTrue(AppRun.waitFor { done == 1 })
        TaskCenter.completeTask("share_room", true) { done++ }
        // The condition never holds, so this waits the full 500 ms; a late second callback would
        // have time to arrive before the count is checked.
        AppRun.waitFor(500) { false }
        assertEquals(1, done)
    }
}
