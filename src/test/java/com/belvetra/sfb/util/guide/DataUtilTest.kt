/*
 * Loads each canned tutorial file through DataUtil and checks that it parses into the model its
 * step needs. Each start file and game detail must have six players, and each per-player list must
 * have six entries. The Robolectric application is configured as a plain Application, so the app's
 * own application class is not started for these reads. The tests check sizes and non-null fields
 * only; the only values checked are the two brands of the got-card step.
 */
package com.belvetra.sfb.util.guide

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The tutorial's canned models: each guide/ asset maps into the room model its step feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataUtilTest {
    /**
     * This is a getter rather than a stored field, so each use asks Robolectric for the current
     * test's application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun startFilesOfEveryLessonGiveSixPlayersWithHands() {
        // Covers lessons 0 to 5 and 100. The !! turns a missing or unparseable file into a
        // NullPointerException rather than an assertion failure.
        for (type in listOf(0, 1, 2, 3, 4, 5, 100)) {
            val start = DataUtil.gameStart(context, type)!!
            assertEquals("lesson start $type", 6, start.users.size)
            // A userId of 0 means no JSON value reached the field. The message names the lesson
            // type so a failure shows which file broke.
            assertTrue("lesson start $type", start.users.all { it.userId != 0L && it.handBrands.isNotEmpty() })
        }
        // This passes only if the models compare by content or pricingGameStart returns the very
        // object lesson 1 gives.
        assertEquals(DataUtil.gameStart(context, 1), DataUtil.pricingGameStart(context))
    }

    @Test
    fun roomAndOnceStepsMapTheirFields() {
        assertEquals(6, DataUtil.roomDetail(context)!!.posInfo.size)
        val gotCard = DataUtil.gotCard(context)!!
        assertEquals(listOf("1111", "2221"), gotCard.brands)
        assertEquals(6, gotCard.chgFunds.size)
        assertEquals(6, gotCard.userOfferPrices.size)
        assertEquals(6, DataUtil.offerPrice(context)!!.shootUserPrice.size)
        assertNotNull(DataUtil.offerPriceRet(context))
        assertNotNull(DataUtil.offerPricePass(context))
        assertNotNull(DataUtil.mePutCard(context))
        assertNotNull(DataUtil.mePutCardRet(context))
        assertNotNull(DataUtil.bankrupt(context))
    }

    @Test
    fun gameDetailsAndSettlementsMapTheirLists() {
        val details = listOf(
            DataUtil.gameDetail(context), DataUtil.value1GameDetail(context), DataUtil.value2GameDetail(context),
            DataUtil.outCard(context), DataUtil.outPrice(context), DataUtil.outPrice2(context)
        )
        details.forEach {
            // The six calls cover different tutorial steps, yet each one must carry a full
            // six-player global state and current-round data.
            assertEquals(6, it!!.globalData!!.users.size)
            assertNotNull(it.curRoundsData)
        }
        val settles = listOf(
            DataUtil.value1Settlement(context), DataUtil.settlementRound2(context),
            DataUtil.round1Settle(context), DataUtil.outPriceSettlement(context)
        )
        // Settlement files are checked through their scores list only.
        settles.forEach { assertEquals(6, it!!.scores.size) }
        assertTrue(DataUtil.gameEnd(context)!!.settleData.isNotEmpty())
        assertNotNull(DataUtil.settlementOutsCard(context))
    }
}
