package sdk

import android.app.Application
import com.tencent.smtt.sdk.QbSdk

/** Loads the web SDK that CustomWebActivity's WebView comes from (TBS X5). */
object SdkLoader {
    @JvmStatic
    fun init(app: Application) {
        QbSdk.initX5Environment(app, null)
    }
}
