package com.belvetra.sfb.activity.game

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.GameOverDialog
import com.belvetra.sfb.dialog.SettleDialog
import com.belvetra.sfb.service.RoomService
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.view.SetPriceDialogView
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.sfb.activity.RoomListActivity
import com.belvetra.stub.server.StubRooms
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 6: a room with robots plays from ready through dealing, a played card bid and won, settle, to game end. */
@RunWith(RobolectricTestRunner::class)
class GameRoomTest {
    @Before
    fun server() {
        AppRun.pointServer()
        StubRooms.robotDelayMs = 20
    }

    @After
    fun slow() {
        StubRooms.robotDelayMs = 300
    }

    private fun idle(ms: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(20)
    }

    @Test
    fun roomPlaysFromReadyToGameEnd() {
        val login = AppRun.loginByPhone("13800000006")
        shadowOf(login).nextStartedActivity   // the main screen, not opened here
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(RoomService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RoomService::class.java), service.onBind(Intent()))
        // from the room list: the player's data, then a room of four for one round, its free seats
        // filled with robots, entered as the app enters a created room
        val list = Robolectric.buildActivity(RoomListActivity::class.java, Intent(app, RoomListActivity::class.java).putExtra("param", "0")).setup().get()
        UserRefreshUtil.loadUserInfo { user ->
            RoomUtils.createCustomRoom(list, 1, 0, 4, 1) { ok, roomId, _ ->
                if (ok) BaseActivity.pushPage(list, GameActivity::class.java, roomId.toString())
            }
        }
        val game = AppRun.open(GameActivity::class.java, AppRun.nextStarted(list))
        assertTrue(AppRun.waitFor { game.mRoomDetail?.posInfo?.all { it.userInfo != null } == true })

        game.mBinding.btnReady.performClick()
        assertTrue(AppRun.waitFor { GameData.myHandCard.isNotEmpty() })
        val dealt = GameData.myHandCard.size

        // the robots act on the server; the player plays, bids and confirms through the table
        val me = UserUtil.mUserInfo!!.user_id
        var bids = 0
        var settled = false
        var lastSt = ""
        val end = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < end && AppRun.shownDialogs().none { it is GameOverDialog }) {
            idle()
            val wait = GameData.mDataWaitPutCardInfo
            val price = visible(game, R.id.btn_set_price)
            val st = "DBG ${GameData.mDataGameStep} wait=${wait?.userId}/${wait?.isJoin} put=${GameData.mDataPutCardInfo?.userId}:${GameData.mDataPutCardInfo?.brands} price=${price != null} et=${(visible(game, R.id.et_value) as? TextView)?.text} toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}"
            if (st != lastSt) { println(st); lastSt = st }
            when {
                AppRun.shownDialogs().any { it is SettleDialog } -> {
                    settled = true
                    AppRun.shownDialogs().first { it is SettleDialog }.findViewById<View>(R.id.btn_sure).performClick()
                }
                visible(game, R.id.iv_sure) != null -> visible(game, R.id.iv_sure)!!.performClick()
                price != null -> {
                    // my card's fixed price before it is on the table, else one more than the price asked
                    val dialog = AppRun.find(game.mBinding.rootDialog, SetPriceDialogView::class.java)!!
                    val offer = if (GameData.mDataPutCardInfo == null) 5 else dialog.curPrice + 1
                    val funds = GameData.mDataUserHandCard.first { it.userId == me }.funds
                    if (offer > funds / 2) visible(game, R.id.btn_give_up)!!.performClick() else {
                        (visible(game, R.id.et_value) as TextView).text = "${offer}w"
                        bids++
                        price.performClick()
                    }
                }
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_JOIN && wait?.isJoin == true && wait.userId == me ->
                    game.mBinding.btnGiveup.performClick()
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && wait?.userId == me && game.mGameViewEvent.chooseIds.isEmpty() -> {
                    game.mBinding.rlMyCardsZone.getChildAt(0)?.performClick()
                    idle(600)
                    game.mBinding.btnPutCard.performClick()
                }
            }
        }
        println("bids $bids settled $settled hand ${GameData.myHandCard.size}/$dealt")
        assertTrue(GameData.myHandCard.size < dealt)      // a card played
        assertTrue(bids > 0 && settled)                    // bid, then settled
        assertTrue(AppRun.shownDialogs().any { it is GameOverDialog })
    }

    private fun visible(game: GameActivity, id: Int): View? =
        (listOf(game.window.decorView) + AppRun.shownDialogs().mapNotNull { it.window?.decorView })
            .firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
}
