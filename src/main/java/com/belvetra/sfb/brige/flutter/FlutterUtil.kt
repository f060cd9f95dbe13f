/*
 * Opens Flutter screens in FlutterCustomActivity and manages the engines behind them.
 * initFlutterCache pre-warms one engine per FlutterRoute field and registers it in
 * FlutterEngineCache under its route string. goToPage then launches those cached engines, while
 * the home route and goToPageNoCached always get a fresh engine. Page arguments travel separately
 * through the "flutterparams" key map, which is written or cleared before each non-home launch.
 * destoryFlutter tears down the engines listed in flutterEnginelist.
 */
package com.belvetra.sfb.brige.flutter

import android.app.Application
import android.content.Context
import com.belvetra.lib.clearKeyMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.sfb.activity.FlutterCustomActivity
import com.belvetra.sfb.view.FlutterRoute
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor

object FlutterUtil {

    const val HOME = ""
    const val MALL_PAGE = "/mall"
    const val BACK_UP_PAGE = "/knapsack"
    const val EMAIL_PAGE = "/email"
    const val ANSWER = "/answer"
    val TASK = "/task"
    val NEW_PERSON = "/newPersonPlan"
    val INVITE_TASK = "/inviteTask"

    var flutterEngine: FlutterEngine? = null
    /**
     * Holds every engine created by initFlutterCache so that destoryFlutter can reach them;
     * FlutterEngineCache holds the same instances.
     */
    var flutterEnginelist = mutableListOf<FlutterEngine>()



    /**
     * 销毁所有flutter相关的资源
     */
    fun destoryFlutter() {
        // Only engines still executing Dart are destroyed, but the list is emptied either way.
        flutterEnginelist.forEach {
            if (it.dartExecutor.isExecutingDart) {
                it.destroy()
            }

        }
        flutterEnginelist.clear()
    }

    fun goToPage(
        context: Context,
        pageRoute: String,
        map: Map<String, Any?> = mutableMapOf()
    ) {
        if (pageRoute == HOME) {
            //默认启动首页时不复用（不带cache）
            val intent = FlutterCustomActivity.withNewEngine().build(context)
            context.startActivity(intent)
        } else {
            // An empty map clears the key so the page cannot read arguments left over from an
            // earlier launch.
            if (map.isEmpty()) clearKeyMap("flutterparams") else map.saveToKeyMap(
                "flutterparams"
            )

            // Relies on an engine put into FlutterEngineCache under this exact route string by
            // initFlutterCache.
            val intent = FlutterCustomActivity.withCachedEngine(pageRoute).build(context)
            context.startActivity(intent)
        }

    }

    fun goToPageNoCached(
        context: Context,
        pageRoute: String,
        map: Map<String, Any?>
    ) {
        if (pageRoute == HOME) {
            //默认启动首页时不复用（不带cache）
            val intent = FlutterCustomActivity.withNewEngine().build(context)
            context.startActivity(intent)
        } else {
            if (map.isEmpty()) clearKeyMap("flutterparams") else map.saveToKeyMap(
                "flutterparams"
            )
            val intent = FlutterCustomActivity.withNewEngine()
                .initialRoute(pageRoute).build(context)
            context.startActivity(intent)
        }

    }


    fun initFlutterCache(vspn: Application) {
        val mFlutterRoute = FlutterRoute()
        val fields = mFlutterRoute.javaClass.getDeclaredFields()

        fields.forEach {
            it.setAccessible(true)
            // Fields are read by reflection after setAccessible, so private ones count too. Each
            // value's toString becomes both the engine's initial route and its cache key.
            val pageRoute = it.get(mFlutterRoute).toString()
            val enging: FlutterEngine = FlutterEngine(vspn)
            enging.navigationChannel.setInitialRoute(pageRoute)
            enging.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
            flutterEnginelist.add(enging)
            FlutterEngineCache.getInstance()
                .put(pageRoute, enging)

        }
    }
}
