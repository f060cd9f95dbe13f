/*
 * Tests the settings and profile dialogs reached through the main screen's routes. The first test
 * logs in by phone and renames the player, checking both the server and the card. It then sets a
 * volume switch, opens the about page and completes real-name verification. It ends with a logout
 * and checks that the login activity starts and the cached user is gone. The second test logs in
 * through WeChat without a phone and checks that the account page says no phone is bound. It then
 * checks that tapping the phone card opens the binding view. Dialogs are found as the last shown
 * one of a given type, so the order they open in matters.
 */
package com.belvetra.sfb.social

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.dialog.GenderSelectDialog
import com.belvetra.sfb.dialog.SettingDialog
import com.belvetra.sfb.util.RoutUtil
import com.belvetra.sfb.view.BindPhoneView
import com.belvetra.sfb.view.IDBindView
import com.belvetra.stub.server.Players
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings (volume, real name, about, logout) and the profile (rename) from the main screen's routes. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun server() {
        // Runs before each test so login and profile requests reach the server the tests use.
        AppRun.pointServer()
    }

    @Test
    fun settingsAndProfile() {
        val main = AppRun.mainScreen("13800001501")
        val me = UserUtil.mUserInfo!!.user_id

        // profile: a new nickname goes to the server and shows on the profile
        RoutUtil.goToPageOrWindow(main, "app_editInfo", mapOf())
        // The profile has to load from the server before editing, or the rename could be written
        // over.
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_room_pop_name) == Players.nickname(me) })
        Ui.shown(R.id.img_edit)!!.performClick()
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().any { it is GenderSelectDialog } })
        // The last dialog of that type is the rename dialog just opened.
        val rename = AppRun.shownDialogs().last { it is GenderSelectDialog }
        rename.findViewById<EditText>(R.id.edit_name_change).setText("新名字")
        rename.findViewById<View>(R.id.btn_confirm).performClick()
        // The new name has to reach the server and also show on the profile.
        assertTrue(AppRun.waitFor { Players.nickname(me) == "新名字" && Ui.text(R.id.tv_room_pop_name) == "新名字" })
        // Closing everything keeps the profile dialogs out of the settings lookup below.
        AppRun.shownDialogs().forEach { it.dismiss() }

        RoutUtil.goToPageOrWindow(main, "app_set", mapOf())
        AppRun.idle()
        val settings = AppRun.shownDialogs().last { it is SettingDialog }

        // volume: the switches keep their state
        settings.findViewById<View>(R.id.tv_voice_setting).performClick()
        // Setting isChecked fires the switch listener, so the check below runs without waiting.
        settings.findViewById<CompoundButton>(R.id.switch_button_virbite).isChecked = true
        // The default is false, so true here means the switch wrote the key.
        assertEquals(true, getKeyFromMap("virbite_opens", false))

        // about: the version
        settings.findViewById<View>(R.id.tv_about_us).performClick()
        assertTrue(Ui.text(R.id.tv_version).startsWith("当前版本:"))

        // real name
        settings.findViewById<View>(R.id.tv_account).performClick()
        // The new account starts unverified, so this text has to show before the form is sent.
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_setting_id_statye) == "未认证" })
        settings.findViewById<View>(R.id.card_id_indentity).performClick()
        AppRun.idle()
        val idView = AppRun.findInDialogs(IDBindView::class.java)!!
        // The fields are used by their ids as they stand: the name goes into the first and the ID
        // number into the second.
        idView.findViewById<EditText>(R.id.et_phone_edit).setText("张三")
        idView.findViewById<EditText>(R.id.et_sms_edit).setText("110101199003077777")
        idView.findViewById<View>(R.id.tv_confirm).performClick()
        // The status changes only after the server accepts the verification.
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_setting_id_statye) == "已认证" })

        // logout back to the login page
        settings.findViewById<View>(R.id.btn_logout).performClick()
        AppRun.idle()
        AppRun.shownDialogs().last().findViewById<View>(R.id.btn_confirm).performClick()
        // The intent the main screen started next has to name LoginActivity.
        val next = AppRun.nextStarted(main)
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        // Logout has to clear the cached user as well.
        assertNull(UserUtil.mUserInfo)
    }

    @Test
    fun weChatUserWithoutPhoneOpensPhoneBinding() {
        // Only the second value, the intent that leads to login, is used.
        val (_, toLogin) = AppRun.startConfirmed()
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        // The agreement box is ticked before the login tap, as a user would tick it.
        login.mBinding.icArgument.cbArgument.isChecked = true
        login.mBinding.icWxLoginNophone.performClick()
        val main = AppRun.open(MainActivity::class.java, AppRun.nextStarted(login))
        // the settings show the profile the main screen caches when it resumes
        assertTrue(AppRun.waitFor { getKeyFromMap<Any>("UserInfo") != null })

        RoutUtil.goToPageOrWindow(main, "app_set", mapOf())
        AppRun.idle()
        val settings = AppRun.shownDialogs().last { it is SettingDialog }
        settings.findViewById<View>(R.id.tv_account).performClick()
        // This account has no phone number, so the account page shows the unbound text.
        assertTrue(AppRun.waitFor { Ui.text(R.id.tv_setting_phone_num) == "还没有绑定手机号" })
        AppRun.waitFor(600) { false }   // past the click delay of the tab's tap
        settings.findViewById<View>(R.id.card_phonebind).performClick()
        // The binding view is looked for inside the shown dialogs.
        assertTrue(AppRun.waitFor { AppRun.findInDialogs(BindPhoneView::class.java) != null })
    }
}
