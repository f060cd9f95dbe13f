/*
 * Application entry point: on start it initializes third-party login with the app id and channel,
 * keeps the application context in contextAll, listens to every activity's lifecycle, warms the
 * Flutter engine cache, registers a network and screen receiver and sets up background music. The
 * lifecycle callbacks subscribe MainActivity and LoginActivity to the default EventBus from
 * creation to destruction, hand started BaseActivityDialog screens to ActivityDialogUtils and
 * release them on stop, and cancel toasts when an activity finishes.
 */
package com.belvetra.sfb

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Process
import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.base.BaseActivityDialog
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ToastImgUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.libthirdpartlogin.LoginUtil
import com.belvetra.sfb.activity.MainActivity
import com.belvetra.sfb.activity.login.LoginActivity
import com.belvetra.sfb.brige.flutter.FlutterUtil
import com.belvetra.sfb.service.NetWorkReceiver
import com.belvetra.sfb.util.ActivityCallBackUtils
import com.belvetra.sfb.util.ActivityDialogUtils
import com.belvetra.sfb.util.BgmUtils
import io.flutter.embedding.engine.FlutterEngineCache
import org.greenrobot.eventbus.EventBus

class VSPNApp : BaseApplication(), Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Set in onCreate to the application context; null until then.
         */
        var contextAll: Context? = null
    }

    private var isForeground = false
    private var activityCount = 0

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        //初始化
        LoginUtil.getInstance()
            .initPreUMLogin(this, ConfigInfo.umAppId, ChannelUtil.getChannelName(this))
        contextAll = applicationContext
        // Registering here lets the callbacks below see every activity the process later creates.
        registerActivityLifecycleCallbacks(this)
        FlutterUtil.initFlutterCache(this)
        // Network and screen broadcasts reach a receiver only when registered at runtime.
        registerReceiver(NetWorkReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION).apply {
            addAction(Intent.ACTION_SCREEN_ON); addAction(Intent.ACTION_SCREEN_OFF) })
        BgmUtils.initBgm()

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The isRegistered check stops the same subscriber being registered twice, which EventBus
        // rejects with an exception.
        if (activity is MainActivity && !EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity)
        }
        if (activity is LoginActivity && !EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is BaseActivityDialog) {
            // Records the started dialog activity, then passes it to any pending callSuccess
            // callback.
            ActivityDialogUtils.updateActivity(activity)
            ActivityDialogUtils.callSuccess?.let {
                it(activity)
            }
        }
    }


    override fun onActivityResumed(activity: Activity) {


    }

    override fun onActivityPaused(activity: Activity) {
        // Only a finishing activity counts; a pause for another screen leaves toasts and the
        // callback alone.
        if (activity.isFinishing) {
            //结束的时候关闭吐司
            Handler().postDelayed({
                ActivityCallBackUtils.callFinish?.let {
                    val classLoader: String = activity.getClassLoader().javaClass.simpleName
                    it(classLoader)
                }
            }, 300)
            // Toasts are cancelled at once, before the delayed callback runs.
            ToastImgUtils.cancelNowToast()
            ToastUtils.cancelNowToast()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is BaseActivityDialog) {
            ActivityDialogUtils.clearActivity()
        }
        // The safe call skips the removal when ActivityUtils returns no list.
        ActivityUtils.getActivityList()?.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Registered in onActivityCreated, so unregistered here: a stopped MainActivity still
        // gets its events when the user comes back to it.
        if (activity is MainActivity && EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity)
        }
        if (activity is LoginActivity && EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity)
        }
    }

    private var isMainProcess = false

    private fun currentProcessName(): String {
        val pid = Process.myPid()
        val manager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = manager.runningAppProcesses
        // Keeps the name of the entry whose pid matches this process: with entries for pids 100
        // and 200 and ours 200, the second name wins; no match gives an empty string.
        return runningAppProcesses.fold("") { result, processInfo ->
            if (processInfo.pid == pid) processInfo.processName else result
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cached engines are cleared before FlutterUtil destroys its own; Android calls
        // onTerminate only in emulated processes, not on devices.
        FlutterEngineCache.getInstance().clear()
        FlutterUtil.destoryFlutter()
    }


}
