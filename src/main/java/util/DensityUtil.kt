package util

import android.content.Context
import com.belvetra.lib.base.BaseApplication

/**
 * dp and sp to pixels with the application's display metrics (BaseActivity.setCustomDensity
 * changes them, so sizes follow it). dp, dpToPx and dip2px are other names for dp2px.
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int {
        return (dp * BaseApplication.application.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp(dp: Float) = dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float) = dp2px(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun dip2px(dp: Float) = dp2px(dp)

    @JvmStatic
    fun sp2px(sp: Float): Int {
        return (sp * BaseApplication.application.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }
}

val Float.dp: Int
    get() = DensityUtil.dp2px(this)
