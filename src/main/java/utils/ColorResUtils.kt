package utils

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.belvetra.lib.base.BaseApplication

/** Colour of a colour resource, from the application's resources. */
object ColorResUtils {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.application, id)
}
