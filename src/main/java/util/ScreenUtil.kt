package util

import android.content.Context
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.DeviceUtils

/**
 * Screen size and top inset in pixels through DeviceUtils, for the given context or the
 * application. screenWidth/getAppScreenWidth (and the height ones) are other names; topInset and
 * topOffset are the status bar height.
 */
object ScreenUtil {

    @JvmStatic
    @JvmOverloads
    fun getScreenWidth(context: Context = BaseApplication.application): Int = DeviceUtils.getScreenWidth(context)

    @JvmStatic
    @JvmOverloads
    fun getScreenHeight(context: Context = BaseApplication.application): Int = DeviceUtils.getScreenHeight(context)

    @JvmStatic
    fun screenWidth() = getScreenWidth()

    @JvmStatic
    fun screenHeight() = getScreenHeight()

    @JvmStatic
    fun getAppScreenWidth() = getScreenWidth()

    @JvmStatic
    fun getAppScreenHeight() = getScreenHeight()

    @JvmStatic
    fun topInset(): Int = DeviceUtils.getStatusBarHeight(BaseApplication.application)

    @JvmStatic
    fun topOffset() = topInset()
}
