package com.belvetra.sfb.activity.game

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.GameOverDialog
import com.belvetra.sfb.dialog.HostingDialog
import com.belvetra.sfb.dialog.SettleDialog
import com.belvetra.sfb.service.RoomService
import com.belvetra.sfb.util.GameStep
import com.belvetra.sfb.view.SetPriceDialogView
import com.belvetra.sfb.util.GameData
import com.belvetra.sfb.util.RoomUtils
import com.belvetra.sfb.util.gameUtil.CardsUtil
import com.belvetra.sfb.activity.RoomListActivity
import com.belvetra.stub.server.StubRooms
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A room filled with robots plays from ready through dealing, played cards bid and won, settle, loan, to game end. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the first room (its id seeds the deal) is the one played to its end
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

    /** Held here as the system holds a bound service: its binder keeps it only weakly. */
    private lateinit var service: RoomService

    /** Logged in, on the room list, the game room service bound as the app binds it. */
    private fun roomList(phone: String): RoomListActivity {
        val login = AppRun.loginByPhone(phone)
        shadowOf(login).nextStartedActivity   // the main screen, not opened here
        val app = RuntimeEnvironment.getApplication()
        service = Robolectric.buildService(RoomService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RoomService::class.java), service.onBind(Intent()))
        return Robolectric.buildActivity(RoomListActivity::class.java, Intent(app, RoomListActivity::class.java).putExtra("param", "0")).setup().get()
    }

    /** A room of four for two rounds, made as the create-room dialog asks for it and entered as the app enters it. */
    private fun createRoom(list: RoomListActivity, roomType: Int, loan: Int): Intent? {
        val room = mutableMapOf<String, Any>("room_type" to roomType, "game_mode" to 1, "open_type" to 0, "ban_wheat" to 1, "players" to 4,
            "game_loan" to loan, "name" to "", "rounds" to 2, "password" to "")
        ApiManager.request(null, RoomUtils.roomAPi.createRoom(room)) { BaseActivity.pushPage(list, GameActivity::class.java, "${it!!.roomId}") }
        return AppRun.nextStarted(list)
    }

    @Test
    fun roomPlaysFromReadyToGameEnd() {
        // on the room list, a room with loans
        val list = roomList("13800000006")
        val game = AppRun.open(GameActivity::class.java, createRoom(list, 0, 1))
        assertTrue(AppRun.waitFor { game.mRoomDetail != null })

        // the owner starts matching; when the count-down offers to widen it, the free seats get robots
        game.mBinding.btnPopMatch.performClick()
        assertTrue(AppRun.waitFor(20_000) { game.mBinding.btnPopMatch.text == "扩大匹配范围" })
        AppRun.waitFor(600) { false }
        game.mBinding.btnPopMatch.performClick()
        assertTrue(AppRun.waitFor { game.mRoomDetail?.posInfo?.all { it.userInfo != null } == true })

        game.mBinding.btnReady.performClick()
        assertTrue(AppRun.waitFor { GameData.myHandCard.isNotEmpty() })
        val dealt = GameData.myHandCard.size

        // the robots act on the server; the player plays, bids and confirms through the table
        val me = UserUtil.mUserInfo!!.user_id
        var bids = 0
        var settled = false
        var won = false
        var loans = 0
        var played = false
        var joined = false
        var passed = false
        var answered: Any? = null
        val end = System.currentTimeMillis() + 90_000
        while (System.currentTimeMillis() < end && AppRun.shownDialogs().none { it is GameOverDialog }) {
            idle()
            val wait = GameData.mDataWaitPutCardInfo
            val price = visible(game, R.id.btn_set_price)
            if (GameData.mDataUserHandCard.any { it.handWinsBrands.isNotEmpty() }) won = true
            if (GameData.mDataPutCardInfo?.userId == me) played = true
            when {
                AppRun.shownDialogs().any { it is SettleDialog } -> {
                    settled = true
                    // after a round's settle the player's money, in the hand and on the seat, is the server's
                    if (!GameData.gameEndingNow) {
                        var funds: Int? = null
                        ApiManager.request(null, game.roomApi.getGameDetail(game.mRoomId)) { d -> funds = d?.globalData?.users?.first { it.userId == me }?.funds }
                        assertTrue(AppRun.waitFor { funds != null })
                        assertEquals(funds, GameData.mDataUserHandCard.first { it.userId == me }.funds)
                        val seat = game.mRoomDetail!!.posInfo.indexOfFirst { it.userInfo?.user_id == me }
                        assertEquals("${funds}w", game.mRoomViewRender.mListSeats[seat].myMoneyText.text.toString())
                    }
                    AppRun.shownDialogs().first { it is SettleDialog }.findViewById<View>(R.id.btn_sure).performClick()
                }
                visible(game, R.id.layout_cancel) != null -> { loans++; visible(game, R.id.layout_cancel)!!.performClick() }
                visible(game, R.id.iv_sure) != null -> visible(game, R.id.iv_sure)!!.performClick()
                price != null -> {
                    // my card's fixed price before it is on the table, else one more than the price asked
                    val dialog = AppRun.find(game.mBinding.rootDialog, SetPriceDialogView::class.java)!!
                    val offer = if (GameData.mDataPutCardInfo == null) 5 else dialog.curPrice + 1
                    val funds = GameData.mDataUserHandCard.first { it.userId == me }.funds
                    if (offer > funds / 2) visible(game, R.id.btn_give_up)!!.performClick() else {
                        (visible(game, R.id.et_value) as TextView).text = "${offer}w"
                        bids++
                        AppRun.waitFor(600) { false }   // taps closer than the click delay are dropped
                        price.performClick()
                    }
                }
                // asked to join a union card: a card of its colour goes up and is played, or the shown pass is tapped
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && wait?.isJoin == true && wait.userId == me && wait !== answered -> {
                    val colour = CardsUtil.getCardInfoById(game, GameData.lastJoinId).color
                    val card = GameData.myHandCard.indexOfFirst { id -> CardsUtil.getCardInfoById(game, id).let { it.color == colour && !it.isFake && it.auctionType in 1..3 } }
                    when {
                        card < 0 -> { passed = true; answered = wait; AppRun.waitFor(600) { false }; visible(game, R.id.btn_giveup)!!.performClick() }
                        game.mGameViewEvent.chooseIds.isEmpty() -> game.mBinding.rlMyCardsZone.getChildAt(card).performClick()
                        else -> { joined = true; answered = wait; AppRun.waitFor(600) { false }; game.mBinding.btnPutCard.performClick() }
                    }
                }
                // my turn: a card goes up (the last: the first colours are kept for joining), then it is played
                // (taps closer than the click delay are dropped and tried again)
                GameData.mDataGameStep == GameStep.GAME_WAIT_PUT_CARD && wait?.userId == me ->
                    if (game.mGameViewEvent.chooseIds.isEmpty()) game.mBinding.rlMyCardsZone.let { it.getChildAt(it.childCount - 1) }?.performClick()
                    else { AppRun.waitFor(600) { false }; game.mBinding.btnPutCard.performClick() }
            }
        }
        assertTrue(dealt > 0 && played)                    // dealt, a card of mine on the table
        assertTrue(bids > 0 && won && settled && loans > 0) // bid, won, settled, the loan offer
        assertTrue(joined && passed)                       // asked to join union cards: joined one, passed one
        assertTrue(AppRun.shownDialogs().any { it is GameOverDialog })
    }

    /** 人机场 (新手场 unticked): ready fills the free seats with robots and starts the game; a player who left the running game is hosted, and back in the room takes control back from the hosting dialog. */
    @Test
    fun typeOneRoomStartsOnReadyAndRejoinTakesHostingBack() {
        val list = roomList("13800000007")
        val intent = createRoom(list, 1, 0)
        val first = Robolectric.buildActivity(GameActivity::class.java, intent).setup()
        val game = first.get()
        assertTrue(AppRun.waitFor { game.mRoomDetail != null && V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED })
        AppRun.waitFor(500) { false }   // in the room's IM group
        game.mBinding.btnReady.performClick()
        assertTrue(AppRun.waitFor { GameData.myHandCard.isNotEmpty() && game.mRoomDetail!!.posInfo.all { it.userInfo != null } })

        StubRooms.robotDelayMs = 300   // the game goes on while the player is away, not to its end
        var left = false
        game.exitRoom { left = true; game.finish() }
        assertTrue(AppRun.waitFor { left })
        first.pause().stop().destroy()
        AppRun.waitFor(1500) { false }   // back a little later, the room's IM group left
        var back = false
        ApiManager.request(null, RoomUtils.roomAPi.joinRoom(mutableMapOf<String, Any>("room_id" to game.mRoomId, "password" to ""))) { back = true }
        assertTrue(AppRun.waitFor { back })
        val again = Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
        // the rejoined room's own hosting dialog (the left room's, shown as it was left, stays with it)
        val hosting = { AppRun.shownDialogs().firstOrNull { it is HostingDialog && it.myContext === again } as HostingDialog? }
        assertTrue(AppRun.waitFor { hosting() != null })
        hosting()!!.binding.ivSure.performClick()
        assertTrue(AppRun.waitFor { hosting() == null })
        // the server plays for the player no more
        var status: Int? = null
        ApiManager.request(null, game.roomApi.getGameDetail(game.mRoomId)) { d -> status = d?.globalData?.users?.first { it.userId == UserUtil.mUserInfo!!.user_id }?.status }
        assertTrue(AppRun.waitFor { status != null })
        assertEquals(0, status)
    }

    private fun visible(game: GameActivity, id: Int): View? =
        (listOf(game.window.decorView) + AppRun.shownDialogs().mapNotNull { it.window?.decorView })
            .firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
}
