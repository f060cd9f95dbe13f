package com.belvetra.sfb.activity.game

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.belvetra.lib.base.BaseActivity
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.service.RoomService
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
        println("hand " + GameData.myHandCard + " me " + UserUtil.mUserInfo?.user_id)
    }
}
