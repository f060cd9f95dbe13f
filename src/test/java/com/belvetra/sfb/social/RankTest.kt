/*
 * Tests the rank dialog opened through the main screen's route. The first test seeds players,
 * checks that each of the three boards loads at least five rows, and checks that the top row's
 * nickname is the one shown first. The second test seeds gifts on different days. It then checks
 * which player leads on the day, total and month tabs. Before each tab tap the test empties the
 * board's list, so the next wait can only pass on rows loaded for that tab.
 */
package com.belvetra.sfb.social

import android.view.View
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.RankDialog
import com.belvetra.sfb.util.RoutUtil
import com.belvetra.sfb.view.PointNormalRankView
import com.belvetra.sfb.view.rank.PointRankMoneyView
import com.belvetra.sfb.view.rank.PointRankView
import com.belvetra.stub.server.Players
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rank lists from the main screen's route: the three boards, the podium and the time tabs. */
@RunWith(RobolectricTestRunner::class)
class RankTest {
    @Before
    fun server() {
        // Runs before each test so the route's requests reach the server the tests use.
        AppRun.pointServer()
    }

    @Test
    fun rankBoards() {
        // 4 added players plus the one the main screen logs in make 5, the row count each board
        // waits for.
        repeat(4) { Players.add() }
        val main = AppRun.mainScreen("13800001201")

        RoutUtil.goToPageOrWindow(main, "app_rankList", mapOf())
        AppRun.idle()
        val ranks = AppRun.find(main.window.decorView, RankDialog::class.java)!!
        val charm = AppRun.find(ranks, PointRankView::class.java)!!
        assertTrue(AppRun.waitFor { charm.listdatas.size >= 5 })
        // The first row's nickname has to appear in the number-one slot.
        assertEquals(charm.listdatas[0].nickname, charm.binding.tvRankNickNameNumber1.text.toString())

        // the other two boards
        ranks.findViewById<View>(R.id.fa_help3).performClick()
        val charm2 = AppRun.find(ranks, PointRankMoneyView::class.java)!!
        // Checking visibility confirms the tab switch before counting rows.
        assertTrue(AppRun.waitFor { charm2.visibility == View.VISIBLE && charm2.listdatas.size >= 5 })
        ranks.findViewById<View>(R.id.fa_help2).performClick()
        val strength = AppRun.find(ranks, PointNormalRankView::class.java)!!
        assertTrue(AppRun.waitFor { strength.visibility == View.VISIBLE && strength.listdatas.size >= 5 })
    }

    @Test
    fun charmBoardsByPeriod() {
        val today = Players.add()
        val earlier = Players.add()
        Players.gift(today, 1)                  // 鲜花: charm 10, today
        Players.gift(earlier, 3, daysAgo = 40)  // 名画: charm 1000, before this month
        val main = AppRun.mainScreen("13800001202")

        RoutUtil.goToPageOrWindow(main, "app_rankList", mapOf())
        AppRun.idle()
        val ranks = AppRun.find(main.window.decorView, RankDialog::class.java)!!
        val charm = AppRun.find(ranks, PointRankView::class.java)!!
        // the day tab: today's charm
        assertTrue(AppRun.waitFor { charm.listdatas.isNotEmpty() })
        // The player gifted 40 days ago falls outside today, so today's player leads with 10.
        assertEquals(listOf<Any>(today, 10), charm.listdatas[0].let { listOf(it.userId, it.value) })
        // the total tab: all of it
        charm.listdatas = mutableListOf()
        // The list is emptied first so the wait below cannot pass on the day tab's leftover rows.
        charm.binding.dialogRankTotal.performClick()
        assertTrue(AppRun.waitFor { charm.listdatas.isNotEmpty() })
        // Over all time, 1000 beats 10, so the earlier player leads.
        assertEquals(listOf<Any>(earlier, 1000), charm.listdatas[0].let { listOf(it.userId, it.value) })

        // the other charm board, its month tab
        ranks.findViewById<View>(R.id.fa_help3).performClick()
        val charm2 = AppRun.find(ranks, PointRankMoneyView::class.java)!!
        assertTrue(AppRun.waitFor { charm2.listdatas.isNotEmpty() })
        // Same emptying step as for the first board, before the month tab loads.
        charm2.listdatas = mutableListOf()
        charm2.binding.tvDialogRankMonth.performClick()
        assertTrue(AppRun.waitFor { charm2.listdatas.isNotEmpty() })
        // 40 days back is more than any month's length, so only today's 10 counts this month.
        assertEquals(listOf<Any>(today, 10), charm2.listdatas[0].let { listOf(it.userId, it.value) })
    }
}
