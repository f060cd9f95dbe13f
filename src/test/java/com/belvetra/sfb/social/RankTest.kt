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

/** Job 12: the rank lists from the main screen's route: the three boards, the podium and the time tabs. */
@RunWith(RobolectricTestRunner::class)
class RankTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun rankBoards() {
        repeat(4) { Players.add() }
        val main = AppRun.mainScreen("13800001201")

        RoutUtil.goToPageOrWindow(main, "app_rankList", mapOf())
        AppRun.idle()
        val ranks = AppRun.find(main.window.decorView, RankDialog::class.java)!!
        val wealth = AppRun.find(ranks, PointRankView::class.java)!!
        assertTrue(AppRun.waitFor { wealth.listdatas.size >= 5 })
        assertEquals(wealth.listdatas[0].nickname, wealth.binding.tvRankNickNameNumber1.text.toString())

        // the week tab asks again
        wealth.listdatas = mutableListOf()
        wealth.binding.dialogRankWeek.performClick()
        assertTrue(AppRun.waitFor { wealth.listdatas.size >= 5 })
        assertTrue(wealth.binding.dialogRankWeek.isSelected)

        // the other two boards
        ranks.findViewById<View>(R.id.fa_help3).performClick()
        val charm = AppRun.find(ranks, PointRankMoneyView::class.java)!!
        assertTrue(AppRun.waitFor { charm.visibility == View.VISIBLE && charm.listdatas.size >= 5 })
        ranks.findViewById<View>(R.id.fa_help2).performClick()
        val strength = AppRun.find(ranks, PointNormalRankView::class.java)!!
        assertTrue(AppRun.waitFor { strength.visibility == View.VISIBLE && strength.listdatas.size >= 5 })
    }
}
