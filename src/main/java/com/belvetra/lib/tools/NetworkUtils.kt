package com.belvetra.lib.tools

import android.content.Context
import android.net.ConnectivityManager

/**
 * networkState: -1 no network, 2 connected (0 until known).
 */
object NetworkUtils {
    var networkState: Int = 0

    /**
     * ConnectivityManager.TYPE_WIFI / TYPE_MOBILE / … of the active network, or -1 without one.
     * Also records networkState.
     */
    fun getNetworkType(context: Context): Int {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        val type = if (info != null && info.isConnected) info.type else -1
        networkState = if (type == -1) -1 else 2
        return type
    }
}
