/*
 * Drives the main screen end to end against the stub server. After a phone login it checks the
 * header and IM start-up, and opens routes by key through RoutUtil. It then joins a room by typing
 * the room's number on the keypad dialog.
 */
package com.belvetra.sfb.activity

import com.belvetra.sfb.AppRun
import com.belvetra.sfb.dialog.SettingDialog
import com.belvetra.sfb.util.RoutUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen: user header, IM login, room-number search and join, routes. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun headerImRoutesAndRoomSearch() {
        val main = AppRun.mainScreen("13800000003")
        assertTrue(main.mBinding.tvMainUserName.text.isNotBlank())
        // IM start-up finishes later, so the flag is polled.
        assertTrue(AppRun.waitFor { main.isImInitDown })

        RoutUtil.goToPageOrWindow(main, "app_set", mapOf())
        AppRun.idle()
        assertTrue(AppRun.shownDialogs().any { it is SettingDialog })
        // Dismissed so that the keypad is the last showing dialog below.
        AppRun.shownDialogs().forEach { it.dismiss() }

        // a room of its own, then its number typed on the main screen joins it
        RoutUtil.goToPageOrWindow(main, "app_watchGame", mapOf())
        val list = AppRun.open(RoomListActivity::class.java, AppRun.nextStarted(main))
        list.mBinding.btnJoin.performClick()
        val game = AppRun.nextStarted(list)!!
        // The game intent's param is comma-separated, with the room id first.
        val roomId = game.getStringExtra("param")!!.split(",")[0]
        main.mBinding.btnJoin.performClick()
        AppRun.idle()
        val keypad = AppRun.shownDialogs().last() as com.belvetra.sfb.dialog.SetNumBerDialog
        keypad.call(roomId)
        assertEquals(roomId, AppRun.nextStarted(main)!!.getStringExtra("param"))
    }
}
