/*
 * Starts SplashActivity three times in one test, with state carried from one start to the next.
 * First, with no user, the agreement dialog's two links and its confirm button are checked. Then,
 * after a phone login has been saved, the splash goes to MainActivity. Finally, with a teenager
 * password saved, it goes to TeenagerActivity. A second test checks that the dialog's exit button
 * finishes the splash.
 */
package com.belvetra.sfb.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.activity.user.TeenagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** The start (agreement, terms and privacy pages, cached user → main, none → login, teenager mode). */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun agreementThenLoginThenMainThenTeenager() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.idle()
        val dialog = splash.agreementDialog!!
        assertTrue(dialog.isShowing)
        val tips = dialog.view.findViewById<TextView>(R.id.tv_tips)
        // Each ClickableSpan in the tips text is clicked, and each click is expected to start
        // ArgumentActivity, so two started intents are read back.
        val links = (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java)
        links.forEach { it.onClick(tips) }
        val pages = listOf(shadowOf(splash).nextStartedActivity, shadowOf(splash).nextStartedActivity)
        // Sorting makes the order in which the spans fire irrelevant: one page must get param 1
        // and the other param 2.
        assertEquals(listOf("1", "2"), pages.map { it.getStringExtra("param") }.sorted())
        assertTrue(pages.all { it.component!!.className == ArgumentActivity::class.java.name })

        dialog.view.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(LoginActivity::class.java.name, AppRun.nextStarted(splash)!!.component!!.className)
        // the report key's answer (no configuration) is skipped quietly: no error toast
        assertFalse(AppRun.waitFor(1000) { ShadowToast.shownToastCount() > 0 })

        AppRun.loginByPhone("13800000001")
        // the login is saved to the DataStore on another thread
        var saved = false
        // The predicate reads USERINFO again on every poll; the callback sets saved once the
        // stored value is non-empty.
        assertTrue(AppRun.waitFor { DataStoreUtil.get(null, DataStoreKey.USERINFO, "") { saved = it.isNotEmpty() }; saved })
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, AppRun.nextStarted(again)!!.component!!.className)

        DataStoreUtil.save(DataStoreKey.TEENAGER_PASS, "1234")
        // Lets 500 ms pass so the saved teenager password can be written before the third splash
        // starts.
        AppRun.waitFor(500) { false }
        val third = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = AppRun.nextStarted(third)!!
        assertEquals(TeenagerActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("param"))
    }

    @Test
    fun exitLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.idle()
        splash.agreementDialog!!.view.findViewById<View>(R.id.btn_exit).performClick()
        AppRun.idle()
        assertTrue(splash.isFinishing)
    }
}
