/*
 * Reads the CHANNEL_NAME string from the app's manifest meta-data and maps it to a numeric channel
 * code. getChannelNumber calls getChannelName and compares the result with three ChannelNumber
 * entries.
 */
package com.belvetra.kill.util

import android.content.Context
import android.content.pm.PackageManager

class ChannelUtil {
    companion object {
        fun isBusinessChannel(context: Context): Boolean {
            var ret = true
            return ret
        }

        /** 跟进渠道包获取渠道名字 */
        fun getChannelName(context: Context): String {
            // Stays empty when there is no package manager, no meta-data bundle, or no
            // CHANNEL_NAME key. Passing GET_META_DATA for the app's own package is what fills
            // applicationInfo.metaData.
            var appName = ""
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                if (applicationInfo.metaData != null) {
                    appName = applicationInfo.metaData.getString("CHANNEL_NAME", "")
                }
            }
            return appName
        }

        /** 获取code码 */
        fun getChannelNumber(context: Context): Int {
            val res = 0
            val channelName = getChannelName(context)
            when (channelName) {
                ChannelNumber.TOUTIAO_1.channel -> {
                    return ChannelNumber.TOUTIAO_1.number
                }
                ChannelNumber.TOUTIAO_2.channel -> {
                    return ChannelNumber.TOUTIAO_2.number
                }
                ChannelNumber.TOUTIAO_3.channel -> {
                    return ChannelNumber.TOUTIAO_3.number
                }
            }
            // Any name that matches none of the three entries falls through to 0, including the
            // empty string from a missing key.
            return res
        }
    }
}
