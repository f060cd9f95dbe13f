/*
 * Classifies the device's active network as none, wifi, 2G, 3G, 4G, 5G or other. getNetType reads
 * the active network's capabilities on API 23 and above, or the legacy NetworkInfo below that, and
 * passes cellular connections to getMobileNetType. getMobileNetType reads the telephony data type
 * and maps it through convert2NetType. The object keeps no state, but cellular classification
 * needs READ_PHONE_STATE; without it a connected cellular link is reported as TYPE_NONE.
 */
package com.belvetra.sfb.util.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * 网络检测相关工具类
 *
 */
object NetworkUtil {

    /**
     * 获取连接的网络类型
     * 
     * @return NetType
     */
    fun getNetType(context: Context): NetType {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= 23) {
            // When no network is active the capabilities come back null, and the first branch
            // returns TYPE_NONE.
            val capabilities = connManager.getNetworkCapabilities(connManager.activeNetwork)
            when {
                // This check comes first, so a wifi or cellular network that lacks the INTERNET
                // capability is still reported as TYPE_NONE.
                capabilities == null || !isNetConnected(capabilities) -> NetType.TYPE_NONE
                // A connected network that is neither wifi nor cellular is TYPE_OTHER; cellular is
                // classified by the telephony data type.
                isWifi(capabilities) -> NetType.TYPE_WIFI
                !isCellular(capabilities) -> NetType.TYPE_OTHER
                else -> getMobileNetType(context)
            }
        } else {
            //版本小于23
            val networkInfo = connManager.activeNetworkInfo ?: return NetType.TYPE_NONE
            // Below API 23 every active network that is not wifi, ethernet included, goes to
            // telephony classification; this path never returns TYPE_OTHER directly.
            if (ConnectivityManager.TYPE_WIFI == networkInfo.type) {
                NetType.TYPE_WIFI
            } else {
                getMobileNetType(context)
            }
        }
    }

    /**
     * 网络是否已连接
     * @param   capabilities  NetworkCapabilities的实例
     */
    fun isNetConnected(capabilities: NetworkCapabilities): Boolean {
        // Only checks that the network declares internet capability, not that connectivity has
        // been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 判断是否是wifi连接
     */
    fun isWifi(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * 判断是否是蜂窝网络(Cellular)
     */
    fun isCellular(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * 获取移动网络类型
     */
    fun getMobileNetType(context: Context): NetType {
        //required permission : android.permission.READ_PHONE_STATE
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Returning TYPE_NONE here makes getNetType report no network even though a cellular
            // link is up.
            NetType.TYPE_NONE
        } else {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // From API 24 the data bearer type is read through dataNetworkType instead of
            // networkType.
            val networkType = if (Build.VERSION.SDK_INT >= 24) {
                telephonyManager.dataNetworkType
            } else {
                telephonyManager.networkType
            }
            // For example, NETWORK_TYPE_LTE maps to TYPE_4G and NETWORK_TYPE_HSPAP maps to
            // TYPE_3G.
            convert2NetType(networkType)
        }
    }

    /**
     * 转换telephonyManager的网络类型成本地封装的网络类型
     */
    private fun convert2NetType(networkType: Int): NetType {
        return when (networkType) {
            // An unknown type counts as TYPE_OTHER rather than TYPE_NONE, so the link still reads
            // as connected.
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> {
                // 网络类型不确定，网络还未初始化
                NetType.TYPE_OTHER
            }
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GPRS
            -> NetType.TYPE_2G
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSPAP
            -> NetType.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE,
            // LTE_CA，系统隐藏的网络类型常量
            19
            -> NetType.TYPE_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetType.TYPE_5G
            else -> {
                // Any code not listed above, such as NETWORK_TYPE_TD_SCDMA or NETWORK_TYPE_IWLAN,
                // falls through to TYPE_OTHER.
                NetType.TYPE_OTHER
            }
        }
    }

}
