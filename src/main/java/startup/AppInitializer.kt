package startup

import android.app.Application
import com.tencent.qcloud.tim.uikit.im.TIMLoginUtil

/**
 * Start-up that runs once the server address is set (SplashActivity): the IM SDK through
 * TIMLoginUtil.initTIM. The IM login itself follows later with the user's signature.
 */
class AppInitializer private constructor(private val app: Application) {

    fun init() {
        TIMLoginUtil.initTIM(app, SDKAPPID, null)
    }

    companion object {
        /** The tree names no IM app id; the IM stand-in takes any. */
        const val SDKAPPID = 0

        @JvmStatic
        fun with(app: Application) = AppInitializer(app)
    }
}
