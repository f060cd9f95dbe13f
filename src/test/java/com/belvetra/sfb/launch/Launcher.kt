package com.belvetra.sfb.launch

import com.belvetra.sfb.AppRun
import com.belvetra.sfb.activity.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * Not a test (no *Test suffix): starts the app as its host does. Robolectric creates VSPNApp, the
 * server stand-in starts on this machine and the app's server address points at it, then
 * SplashActivity (the launcher) starts; prints what the first screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w780dp-h360dp-xhdpi")
class Launcher {
    @Test
    fun run() {
        val url = AppRun.pointServer()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        AppRun.waitFor(1500) { false }
        println("LAUNCHER: server stand-in at $url")
        println("LAUNCHER: screen ${activity.javaClass.simpleName}, dialogs ${AppRun.shownDialogs().map { it.javaClass.simpleName }}")
        AppRun.screenTexts(activity).forEach { println("LAUNCHER: text: $it") }

        val out = AppRun.screenshot(activity, "launcher")
        val root = activity.window.decorView
        println("LAUNCHER: screenshot ${root.width}x${root.height} -> $out")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Launcher::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
