/*
 * Robolectric tests of LoginActivity against the stub server, each starting from the fresh app
 * state that AppRun.pointServer sets up. Both tests reach the login page through the confirmed
 * splash screen. They then assert on UserUtil.mUserInfo and on the next started activity.
 */
package com.belvetra.sfb.activity

import android.view.View
import android.widget.EditText
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.dialog.SheetDialog
import com.belvetra.sfb.view.SmsCheckView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login by phone + SMS code, by WeChat through the sign-in stand-in, the hidden server switcher. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    /**
     * Confirms the agreement on Splash, builds the login page from the intent Splash started, and
     * ticks its agreement box as a user would.
     */
    private fun loginPage(): LoginActivity {
        val (_, toLogin) = AppRun.startConfirmed()
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.mBinding.icArgument.cbArgument.isChecked = true
        return login
    }

    @Test
    fun phoneAndCode() {
        val login = loginPage()
        login.mBinding.icloginPhone.performClick()
        AppRun.waitFor { AppRun.findInDialogs(SmsCheckView::class.java) != null }
        val sms = AppRun.findInDialogs(SmsCheckView::class.java)!!
        // a short number and a wrong code are refused
        sms.findViewById<EditText>(R.id.et_phone_edit).setText("1380")
        sms.findViewById<EditText>(R.id.et_sms_edit).setText("1234")
        AppRun.waitFor(1000) { false }
        assertNull(UserUtil.mUserInfo)
        // The code is cleared before the number changes, so the valid number is not paired with
        // the earlier code.
        sms.findViewById<EditText>(R.id.et_sms_edit).setText("")
        sms.findViewById<EditText>(R.id.et_phone_edit).setText("13800000002")
        sms.findViewById<EditText>(R.id.et_sms_edit).setText("9999")
        // 9999 is not the code the stub server accepts, so there is still no user and no screen
        // started.
        AppRun.waitFor(1500) { false }
        assertNull(UserUtil.mUserInfo)
        assertNull(shadowOf(login).nextStartedActivity)

        sms.findViewById<EditText>(R.id.et_sms_edit).setText("1234")
        // Entering 1234 alone logs in and starts the main screen.
        val main = AppRun.nextStarted(login)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertNotNull(UserUtil.mUserInfo!!.token)
    }

    @Test
    fun wechatAndServerSwitcher() {
        val login = loginPage()
        login.mBinding.icWxLoginNophone.performClick()
        assertEquals(MainActivity::class.java.name, AppRun.nextStarted(login)!!.component!!.className)
        assertNotNull(UserUtil.mUserInfo)

        // Eight taps on the logo open the server switcher sheet; idle runs its posted show.
        repeat(8) { login.mBinding.ivLogo.performClick() }
        AppRun.idle()
        assertTrue(AppRun.shownDialogs().any { it is SheetDialog })
    }
}
