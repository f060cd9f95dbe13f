package com.belvetra.sfb

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import com.belvetra.lib.ViewClickDelay
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.activity.SplashActivity
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.view.SmsCheckView
import com.belvetra.stub.server.StubServer
import com.blankj.utilcode.util.UtilsFileProvider
import org.robolectric.Robolectric
import prefs.PrefsUtil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Test support: the server stand-in, the main looper, and what a screen shows. */
object AppRun {

    /**
     * Starts the server stand-in and points every server-address setting of the app at it. Also
     * creates utilcodex's provider, as Android does at process start (Robolectric creates providers
     * only when asked): it starts the library's activity tracking that ActivityUtils.getTopActivity
     * and the requests' lifecycle owner read.
     */
    fun pointServer(): String {
        // a new process: no user in memory, no settings read before, no click being debounced
        UserUtil.mUserInfo = null
        PrefsUtil::class.java.getDeclaredField("cache").apply { isAccessible = true }.let { (it.get(PrefsUtil) as MutableMap<*, *>).clear() }
        ViewClickDelay.clickViewId = 0
        // the app's DataStore outlives a test here: teenager mode starts off as on a new install
        DataStoreUtil.removeKey(DataStoreKey.TEENAGER_PASS)
        waitFor(300) { false }
        Robolectric.setupContentProvider(UtilsFileProvider::class.java)
        return StubServer.pointApp()
    }

    /** Runs what is due on the main looper, the clock moved on a little (delayed posts, click delays). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper until cond holds (answers of the server stand-in come on other threads). */
    fun waitFor(ms: Long = 8000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        idle()
        return cond()
    }

    /** Waits for the next activity the given one starts. */
    fun nextStarted(activity: Activity, ms: Long = 8000): Intent? {
        var intent: Intent? = null
        waitFor(ms) { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent
    }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Texts of the visible TextViews (and Buttons) under a view. */
    fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Texts of a screen: the activity, then its showing dialogs. */
    fun screenTexts(activity: Activity): List<String> {
        val out = texts(activity.window.decorView).toMutableList()
        shownDialogs().forEach { d -> d.window?.let { texts(it.decorView, out) } }
        return out
    }

    fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    fun findInDialogs(cls: Class<out View>): View? =
        shownDialogs().asReversed().firstNotNullOfOrNull { d -> d.window?.let { find(it.decorView, cls) } }

    /** First start of the app: the agreement is confirmed; gives the screen Splash goes on to. */
    fun startConfirmed(): Pair<SplashActivity, Intent?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        splash.agreementDialog?.view?.findViewById<View>(R.id.btn_confirm)?.performClick()
        return splash to nextStarted(splash)
    }

    /** From the start to the login page, then phone + SMS code (the server stand-in's code is 1234). */
    fun loginByPhone(phone: String): LoginActivity {
        val (_, toLogin) = startConfirmed()
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.mBinding.icArgument.cbArgument.isChecked = true
        login.mBinding.icloginPhone.performClick()
        waitFor { findInDialogs(SmsCheckView::class.java) != null }
        val sms = findInDialogs(SmsCheckView::class.java)!!
        sms.findViewById<EditText>(R.id.et_phone_edit).setText(phone)
        sms.findViewById<View>(R.id.btn_send).performClick()
        waitFor(1000) { false }
        sms.findViewById<EditText>(R.id.et_sms_edit).setText("1234")
        waitFor { UserUtil.mUserInfo != null && shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    /** Logged in by phone, the main screen as the login page starts it. */
    fun mainScreen(phone: String): MainActivity {
        val login = loginByPhone(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        waitFor(1000) { false }
        return main
    }

    /** The activity the intent names, started as Android would. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent?): T {
        requireNotNull(intent) { "no screen was started" }
        require(intent.component!!.className == cls.name) { "started ${intent.component!!.className}, not ${cls.name}" }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Writes a PNG of the activity with its showing dialogs (each centred over it) to <screenshot.dir or target>/<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        shownDialogs().forEach { d ->
            val v = d.window!!.decorView
            canvas.save()
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        val out = File(System.getProperty("screenshot.dir", "target"), "$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
