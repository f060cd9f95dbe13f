package com.belvetra.sfb.activity

import com.belvetra.sfb.brige.flutter.FlutterChannelManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine

/**
 * Host of the Flutter pages (FlutterUtil starts it with a new or a cached engine); its engine
 * answers the "sfb_flutter" method channel through FlutterChannelManager.
 */
class FlutterCustomActivity : FlutterActivity() {

    companion object {
        fun withNewEngine() = NewEngineIntentBuilder(FlutterCustomActivity::class.java)

        fun withCachedEngine(cachedEngineId: String) = CachedEngineIntentBuilder(FlutterCustomActivity::class.java, cachedEngineId)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        FlutterChannelManager.initChannels(flutterEngine.dartExecutor.binaryMessenger, this)
    }
}
