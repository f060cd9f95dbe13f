/*
 * Walks from a logged-in main screen, routed by app_watchGame, to the room list, where the join
 * button must start GameActivity. It then refreshes, waits for at least one row, taps the first
 * row and the confirm button of the last shown dialog, and expects a second GameActivity start
 * from the same list.
 */
package com.belvetra.sfb.activity

import com.belvetra.sfb.AppRun
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.util.RoutUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room list: fast join, refresh shows the room, tapping it joins. */
@RunWith(RobolectricTestRunner::class)
class RoomListTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun fastJoinThenListAndJoin() {
        val main = AppRun.mainScreen("13800000004")
        RoutUtil.goToPageOrWindow(main, "app_watchGame", mapOf())
        val list = AppRun.open(RoomListActivity::class.java, AppRun.nextStarted(main))
        list.mBinding.btnJoin.performClick()
        val game = AppRun.nextStarted(list)!!
        assertEquals(GameActivity::class.java.name, game.component!!.className)

        list.mBinding.refreshLayout.autoRefresh()
        assertTrue(AppRun.waitFor { (list.mBinding.recyclerView.adapter?.itemCount ?: 0) > 0 })
        val rv = list.mBinding.recyclerView
        // The RecyclerView makes view holders only during layout; without this, the lookup of
        // position 0 below finds none.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.let { it.findViewById<android.view.View>(com.belvetra.sfb.R.id.root) ?: it }.performClick()
        // A predicate that is never true makes waitFor just let 1000 ms pass, giving the join
        // dialog time to show.
        AppRun.waitFor(1000) { false }
        AppRun.shownDialogs().lastOrNull()?.findViewById<android.view.View>(com.belvetra.sfb.R.id.btn_confirm)?.performClick()
        assertEquals(GameActivity::class.java.name, AppRun.nextStarted(list)!!.component!!.className)
    }
}
