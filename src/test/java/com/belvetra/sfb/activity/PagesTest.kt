/*
 * Robolectric tests for pages reached after a phone login, each test using its own phone number.
 * The stub server's Players and StubServer state is set and read directly. Most steps are polled
 * with AppRun.waitFor, because answers arrive from other threads. The invitation test collects
 * ScreenShotEvent from EventBus through onShot. The update test resets StubServer.latestVersion in
 * finally, so other tests see no update.
 */
package com.belvetra.sfb.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.AppRun
import com.belvetra.sfb.R
import com.belvetra.sfb.activity.invitation.InvitationActivity
import com.belvetra.sfb.activity.invitation.fragment.BindCodeFragment
import com.belvetra.sfb.activity.user.TeenagerActivity
import com.belvetra.sfb.activity.user.TeenagerPassWordActivity
import com.belvetra.sfb.api.bean.invite.ScreenShotEvent
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.dialog.GetRewardDialog
import com.belvetra.sfb.dialog.InviteCodeDialog
import com.belvetra.sfb.util.ActivityBuilder
import com.belvetra.sfb.util.RoutUtil
import com.belvetra.stub.server.Players
import com.belvetra.stub.server.StubServer
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Invitations, teenager PIN, web pages, Flutter pages, app update; each reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @Before
    fun server() {
        AppRun.pointServer()
    }

    @Test
    fun invitationShowsCode() {
        // Another player is created first; this user binds that player's invite code below.
        val other = Players.add()
        val main = AppRun.mainScreen("13800000014")
        val me = UserUtil.mUserInfo!!.user_id.toLong()
        RoutUtil.goToPageOrWindow(main, "app_invitationCode", mapOf())
        var invite = AppRun.open(InvitationActivity::class.java, AppRun.nextStarted(main))
        assertTrue(AppRun.waitFor { invite.findViewById<android.widget.TextView>(com.belvetra.sfb.R.id.txv_code).text.isNotBlank() })
        assertTrue(invite.supportFragmentManager.fragments.isNotEmpty())

        // not bound yet: the bind button takes another player's code
        val bind = invite.supportFragmentManager.fragments.first { it is BindCodeFragment } as BindCodeFragment
        // This label shows while the user has not yet bound a code.
        assertTrue(bind.mBinding.tvNotBindUser.isShown)
        bind.mBinding.tvGoToBind.performClick()
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().any { it is InviteCodeDialog } })
        val dialog = AppRun.shownDialogs().last { it is InviteCodeDialog }
        dialog.findViewById<EditText>(R.id.edit_code).setText(Players.inviteCode(other))
        dialog.findViewById<View>(R.id.txv_confirm).performClick()
        // After binding, the page shows the other player's id.
        assertTrue(AppRun.waitFor { bind.mBinding.txvUserId.text == other.toString() })

        // the first stage (one invited user) can't be claimed before someone binds this code; then it pays
        assertFalse(AppRun.waitFor(1000) { invite.findViewById<View>(R.id.txv_get).isEnabled })
        // A fresh player bound to this user's code makes the first stage claimable. The page is
        // reopened so it loads the new state.
        Players.bindCode(Players.add(), me)
        invite.finish()
        RoutUtil.goToPageOrWindow(main, "app_invitationCode", mapOf())
        invite = AppRun.open(InvitationActivity::class.java, AppRun.nextStarted(main))
        assertTrue(AppRun.waitFor { invite.findViewById<TextView>(R.id.txv_get).text == "领取奖励" })
        val gold = Players.gold(me)
        invite.findViewById<View>(R.id.txv_get).performClick()
        assertTrue(AppRun.waitFor { AppRun.shownDialogs().any { it is GetRewardDialog } })
        AppRun.shownDialogs().last { it is GetRewardDialog }.findViewById<View>(R.id.txv_confirm).performClick()
        // The claim adds exactly 1000 gold on the server side.
        assertTrue(AppRun.waitFor { Players.gold(me) == gold + 1000 })

        // the invitation's screen share: drawn once the avatar (served by the stand-in) has loaded
        EventBus.getDefault().register(this)
        invite.findViewById<View>(R.id.txv_invite_now).performClick()
        assertTrue(AppRun.waitFor { shots.isNotEmpty() })
        EventBus.getDefault().unregister(this)
    }

    private val shots = mutableListOf<ScreenShotEvent>()
    /**
     * EventBus calls this for each ScreenShotEvent posted while the test is registered.
     */
    @Subscribe
    fun onShot(e: ScreenShotEvent) { shots.add(e) }

    @Test
    fun teenagerPinStaysInForce() {
        val main = AppRun.mainScreen("13800000015")
        val teen = AppRun.open(TeenagerActivity::class.java, Intent(main, TeenagerActivity::class.java))
        teen.binding.btnOpen.performClick()
        val set = AppRun.open(TeenagerPassWordActivity::class.java, AppRun.nextStarted(teen))
        // The PIN is typed twice, to set and then confirm. The idle in between lets the first
        // entry be taken before the second.
        set.binding.codeInput.setText("1234")
        AppRun.idle()
        set.binding.codeInput.setText("1234")
        assertTrue(AppRun.waitFor { set.isFinishing })
        // the save is fire-and-forget: read again until it has landed
        var pin = ""
        // DataStoreUtil.get answers through a callback, so it is read again on each poll until the
        // saved PIN shows.
        assertTrue(AppRun.waitFor { DataStoreUtil.get(null, DataStoreKey.TEENAGER_PASS, "") { pin = it }; pin == "1234" })

        // param close opens the same page to turn the mode off; a wrong PIN must leave the page
        // open.
        val close = AppRun.open(TeenagerPassWordActivity::class.java, Intent(main, TeenagerPassWordActivity::class.java).putExtra("param", "close"))
        close.binding.codeInput.setText("0000")
        AppRun.waitFor(500) { false }
        assertTrue(!close.isFinishing)
    }

    @Test
    fun webPages() {
        val main = AppRun.mainScreen("13800000016")
        val terms = AppRun.open(ArgumentActivity::class.java, Intent(main, ArgumentActivity::class.java).putExtra("param", "1"))
        // param 1 loads the bundled agreement page from assets.
        assertEquals("file:///android_asset/xieyi.html", shadowOf(terms.binding.web).lastLoadedUrl)
        ActivityBuilder.startWebView(main, StubServer.url() + "page")
        val web = AppRun.open(CustomWebActivity::class.java, AppRun.nextStarted(main))
        // Only checks that the web page holds a WebView; find walks the view tree.
        assertNotNull(AppRun.find(web.window.decorView, WebView::class.java))
    }

    @Test
    fun flutterChannelAnswers() {
        val main = AppRun.mainScreen("13800000017")
        FlutterUtil.goToPage(main, FlutterUtil.MALL_PAGE, mutableMapOf("type" to "coin"))
        val page = AppRun.open(FlutterCustomActivity::class.java, AppRun.nextStarted(main))
        var reply: MethodChannel.Reply? = null
        // Sends apiRouteParam on the sfb_flutter channel and waits for the reply to show that the
        // method is handled.
        page.flutterEngine!!.dartExecutor.send("sfb_flutter", MethodCall("apiRouteParam", mapOf<String, Any>())) { reply = it as MethodChannel.Reply }
        assertTrue(AppRun.waitFor { reply != null })
        assertTrue(reply!!.implemented)
    }

    @Test
    fun updateDownloadsAndInstalls() {
        // A latest version of 9.9.9 makes the check offer an update here.
        StubServer.latestVersion = "9.9.9"
        try {
            val main = AppRun.mainScreen("13800000018")
            main.checkVersionUpdate()
            assertTrue(AppRun.waitFor { AppRun.shownDialogs().isNotEmpty() })
            AppRun.shownDialogs().last().findViewById<android.view.View>(com.belvetra.sfb.R.id.btn_confirm).performClick()
            // Confirming starts a service, which is read from the application's started services.
            val service = shadowOf(main.application).nextStartedService
            assertNotNull(service)
        } finally {
            StubServer.latestVersion = null
        }
    }
}
