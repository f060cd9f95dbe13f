package com.belvetra.sfb.activity

import com.belvetra.sfb.AppRun
import com.belvetra.sfb.activity.game.GameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5: the arena from the main screen: list, join an arena the coins allow. */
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
        rv.measure(0, 0); rv.layout(0, 0, 2000, 1000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(GameActivity::class.java.name, AppRun.nextStarted(race)!!.component!!.className)
    }
}
