/*
 * Robolectric tests of RaceMatchActivity opened from the main screen against the stub server. One
 * test joins the first arena in the list and reads the room's details through ApiManager to check
 * its type. The other lowers the user's gold so the relief dialog appears, claims it, and checks
 * both the server and the screen.
 */
package com.belvetra.sfb.activity

import android.view.View
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.sfb.activity.game.GameActivity
import com.belvetra.sfb.dialog.SingleRewardDialog
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.stub.server.Players
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The arena from the main screen: list, join an arena the coins allow, the free-coin relief. */
@RunWith(RobolectricTestRunner::class)
class RaceMatchTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun arenaListAndJoin() {
        val main = AppRun.mainScreen("13800000005")
        main.mBinding.imgGameJinjieSfb.performClick()
        val race = AppRun.open(RaceMatchActivity::class.java, AppRun.nextStarted(main))
        val rv = race.mBinding.recyclerRaceList
        assertTrue(AppRun.waitFor { (rv.adapter?.itemCount ?: 0) > 0 })
        // The RecyclerView is measured and laid out by hand at 2000 by 1000, so row 0 gets a view
        // holder to click.
        rv.measure(0, 0); rv.layout(0, 0, 2000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val game = AppRun.nextStarted(race)!!
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        // an arena room (type 6): no watching, no voice
        var room: RoomDetailModel? = null
        // The room id is the game intent's param, read here as an Int.
        ApiManager.request(null, RoomUtils.roomAPi.getRoomDetail(game.getStringExtra("param")!!.toInt(), 0)) { room = it }
        assertTrue(AppRun.waitFor { room != null })
        assertEquals(6, room!!.info.roomType)
    }

    @Test
    fun freeCoinRelief() {
        val main = AppRun.mainScreen("13800000006")
        val me = UserUtil.mUserInfo!!.user_id.toLong()
        // 200 gold is low enough for the page to offer the free-coin relief on opening.
        Players.setGold(me, 200)
        main.mBinding.imgGameJinjieSfb.performClick()
        val race = AppRun.open(RaceMatchActivity::class.java, AppRun.nextStarted(main))
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().any { it is SingleRewardDialog } })
        AppRun.waitFor(600) { false }   // past the click delay
        AppRun.shownDialogs().last { it is SingleRewardDialog }.findViewById<View>(R.id.txv_confirm).performClick()
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().none { it is SingleRewardDialog } })
        // 200 plus the 1000 granted makes 1200.
        assertEquals(1200, Players.gold(me))
        // The coin view refreshes later, so its texts are polled for the new total.
        assertTrue(AppRun.waitFor { AppRun.texts(race.mBinding.coinView).contains("1200") })
    }
}
