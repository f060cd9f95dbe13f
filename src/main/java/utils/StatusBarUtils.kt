package utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and text mode. setStatusBarColor lays the page out behind the status bar and
 * paints the bar with the colour (0 = transparent); setStatusBar, setStatusBarMode,
 * setStatusBarStyle and apply are other names for it. setLightStatusBar/setStatusBarLightMode
 * switch dark status bar text on (true) or off.
 */
object StatusBarUtils {

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color
    }

    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    @JvmStatic
    fun apply(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)
}
