/*
 * Receives broadcasts and updates the offline notice on network changes. Below API 23 it reads the
 * Wi-Fi and mobile NetworkInfo and stores −1 or 2 in NetworkUtils.networkState. From API 23 it
 * asks NetworkUtils.getNetworkType, shows the attention window for −1 and dismisses it for mobile
 * or Wi-Fi. The network check runs for every intent received, screen-on and screen-off included,
 * and then the screen action is handled.
 */
package com.belvetra.sfb.service

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import com.belvetra.lib.tools.NetworkUtils
import com.belvetra.lib.view.NetWorkWindowUtil
import logging.LogUtils

class NetWorkReceiver:BroadcastReceiver() {

    private var isScreenOff = false

    /**
     * 6.0以下 在网络状态产生改变的时候，检查一次网络的情况
     */
    @SuppressLint("MissingPermission") // @SuppressLint("MissingPermission") 用于在进行权限检查时忽略特定的警告
    fun checkState_23(context: Context) {
        // 检测连接情况（android:name = "android.permission.ACCESS_NETWORK_STATE"）
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // ConnectivityManager: 管理网络连接，比如发起一个网络链接，断开一个网络链接
        // 唯一的权限: android.Manifest.permission.ACCESS_NETWORK_STATE
        // 应用开发人员通过申请此权限访问设备上网络状态的信息（eg: 判断网络的可用性，连接的类型、状态等）
        val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true
        // A null NetworkInfo counts as disconnected, because only an exact true passes the == true
        // test.
        val internet =
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected == true
        if (!internet && !wifi) {
            // 移动和wifi都没连接
            NetworkUtils.networkState = -1
        } else {
            // The stored state is 2 for Wi-Fi, mobile or both; the two are not told apart.
            NetworkUtils.networkState = 2
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // 网络变化
        if (Build.VERSION.SDK_INT < 23 ) {
            // 6.0以下 在网络状态产生改变的时候，检查一次网络的情况
            checkState_23(context)
        } else {
            // 6.0及以上
            when (NetworkUtils.getNetworkType(context)) {
                // A type other than mobile, Wi-Fi or −1 matches no branch, and the window stays as
                // it is.
                ConnectivityManager.TYPE_MOBILE -> {
                    Log.e("VSPN_LOG", "数据")
                    reconnected()
                }

                ConnectivityManager.TYPE_WIFI -> {
                    Log.e("VSPN_LOG", "WIFI")
                    reconnected()
                }

                -1 -> {
                    Log.e("VSPN_LOG", "无")
                    NetWorkWindowUtil.showAttention()
                }
            }
        }
        // 屏幕开启
        when (intent?.action) {
            // A null intent matches neither branch, so nothing happens for the screen.
            Intent.ACTION_SCREEN_ON -> {
                LogUtils.log("开屏")
            }

            // Screen-off is matched but does nothing.
            Intent.ACTION_SCREEN_OFF -> {
            }
        }
    }

    /**
     * Used for both the mobile and the Wi-Fi case, so regaining either kind of connection hides
     * the notice.
     */
    private fun reconnected() {
        NetWorkWindowUtil.dismissAttention()
    }
}
