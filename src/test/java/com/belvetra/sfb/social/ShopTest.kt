/*
 * Tests the shop flows from the main screen. The recharge dialog has to list four grades. Picking
 * the first grade and paying creates one order, which stays unpaid while the pay dialog stays
 * open. Buying a bankruptcy card with coins has to cost 500 and raise the card count to 2. After
 * the profile is reloaded, using one card drops the count to 1 and closes the card dialog.
 */
package com.belvetra.sfb.social

import androidx.recyclerview.widget.RecyclerView
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.dialog.BorkeCardDialog
import com.belvetra.sfb.dialog.BuyItemDialog
import com.belvetra.sfb.dialog.DialogPayDiamon
import com.belvetra.sfb.dialog.ReChargeDialog
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.UserRefreshUtil
import com.belvetra.stub.server.Players
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recharge list and an order that stays unpaid; buy an item with coins; use a bankruptcy card. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    @Before
    fun server() {
        // Runs before each test so orders and purchases reach the server the tests use.
        AppRun.pointServer()
    }

    @Test
    fun rechargeBuyAndUseCard() {
        val main = AppRun.mainScreen("13800001101")
        val me = UserUtil.mUserInfo!!.user_id

        // recharge: the grades, then an order the billing stand-in never pays
        PayHelper.showRechargeDialog(main)
        AppRun.idle()
        val recharge = AppRun.shownDialogs().last() as ReChargeDialog
        val grades = AppRun.find(recharge.window!!.decorView, RecyclerView::class.java)!!
        // Each grade is one child row, and the wait expects four.
        assertTrue(AppRun.waitFor { grades.childCount == 4 })
        assertTrue(AppRun.texts(grades.getChildAt(3)).contains("¥328.00"))   // the price as sent, in fen
        grades.getChildAt(0).performClick()
        AppRun.idle()
        val pay = AppRun.shownDialogs().last() as DialogPayDiamon
        pay.findViewById<android.view.View>(R.id.tv_diamon_money).performClick()
        // Tapping pay creates exactly one order on the server.
        assertTrue(AppRun.waitFor { Players.orders(me).size == 1 })
        AppRun.waitFor(500) { false }
        // After the wait the order is still not paid, since nothing pays it.
        assertEquals(false, Players.orders(me)[0]["paid"])
        // With no payment, the pay dialog stays open.
        assertTrue(pay.isShowing)
        pay.dismiss(); recharge.dismiss()

        // buy a bankruptcy card with coins
        val gold = Players.gold(me)
        var bought = false
        // The lambda keeps only the purchase's result flag.
        PayHelper.showItemsDialog(main, PayHelper.BORKE_BREAK_CARD) { result, _, _ -> bought = result }
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().any { it is BuyItemDialog } })
        AppRun.shownDialogs().last { it is BuyItemDialog }.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        // A count of 2 after one purchase means the account started with one card.
        assertTrue(AppRun.waitFor { bought && Players.bankruptcyCards(me) == 2 })
        // The card costs exactly 500 coins.
        assertEquals(gold - 500, Players.gold(me))

        // use one card (the dialog reads the cached profile, refreshed as the profile page does)
        var loaded = false
        UserRefreshUtil.loadUserInfo(true) { loaded = true }
        assertTrue(AppRun.waitFor { loaded })
        BorkeCardDialog(main) {}.showDialog()
        assertTrue(AppRun.waitFor { Ui.shown(R.id.tv_borke_sub_one) != null })
        Ui.shown(R.id.tv_borke_sub_one)!!.performClick()
        assertTrue(AppRun.waitFor { Players.bankruptcyCards(me) == 1 })
        // Using a card closes its dialog.
        assertFalse(AppRun.shownDialogs().any { it is BorkeCardDialog })
    }
}
