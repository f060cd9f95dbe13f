package com.belvetra.sfb

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvetra.stub.server.StubServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Test support: the server stand-in, the main looper, and what a screen shows. */
object AppRun {

    /** Starts the server stand-in and points every server-address setting of the app at it. */
    fun pointServer(): String {
        val url = StubServer.pointApp()
        // the first-use agreement clears the stored address and falls back to the channel's one
        System.setProperty("sfb.server.release", url)
        System.setProperty("sfb.server.staging", url)
        return url
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
}
