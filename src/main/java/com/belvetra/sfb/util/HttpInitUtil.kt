/*
 * Chooses the server address and passes it to ConfigInfo, ApiFactory and ServiceLocator before
 * calling back. A saved address wins; otherwise one is picked from the build channel and saved.
 * defaultIP gives the same channel mapping without saving it.
 */
package com.belvetra.sfb.util

import android.content.Context
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.ConfigInfo
import com.belvetra.lib.tools.ConfigInfo.IPENUM
import id.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsUtil

class HttpInitUtil {

    var isInitSuccess = false
    fun defaultIP(context: Context): String {
        // VSPN and an empty channel name map to dev, STAGING maps to staging, and every other
        // channel maps to IP_DIS.
        return when (ChannelUtil.getChannelName(context)) {
            "VSPN" -> {
                IPENUM.IP_DEV.value
            }
            "STAGING" -> {
                IPENUM.IP_STAG.value
            }
            "" -> {
                IPENUM.IP_DEV.value
            }
            else -> {
                IPENUM.IP_DIS.value
            }
        }
    }

    fun initIp(scope: CoroutineScope?, context: Context, call: () -> Unit) {
        // Saving the channel default on first run means later launches reuse it even if the
        // channel changes.
        val ip = PrefsUtil.get(DataStoreKey.IP.name, "")
        if (ip.isNullOrEmpty()) {
            ConfigInfo.ip = when (ChannelUtil.getChannelName(context)) {
                "VSPN" -> {
                    IPENUM.IP_DEV.value
                }
                "STAGING" -> {
                    IPENUM.IP_STAG.value
                }
                "" -> {
                    IPENUM.IP_DEV.value
                }
                else -> {
                    IPENUM.IP_DIS.value
                }
            }
            PrefsUtil.put(DataStoreKey.IP.name, ConfigInfo.ip)
        } else {
            ConfigInfo.ip = ip
        }

        // ConfigInfo.ip is set before these three init calls so they all use the same address.
        ConfigInfo.initAccountConfig()
        ApiFactory.initRequestIp(ConfigInfo.ip)
        ServiceLocator.getInstance().initIp(ConfigInfo.ip)
        // The callback runs synchronously, after every init above has returned.
        call.invoke()
    }
}
