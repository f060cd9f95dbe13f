/*
 * Routes calls arriving on the "sfb_flutter" method channel to FlutterApiService. Each call's
 * reply handle is kept in a shared static map, so other code can later find or drop it by method
 * name. initChannels must run first: it stores the activity and installs the handler that fills
 * callmap.
 */
package com.belvetra.sfb.brige.flutter

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.FlutterApiService

class FlutterChannelManager {
    companion object {
        var result: MethodChannel.Result? = null
        var context: Activity? = null

        var callmap = HashMap<MethodCall, MethodChannel.Result>()

        /**
         * Scans every entry. If several pending calls share the name, it returns whichever the
         * HashMap iterates last, which is not necessarily the newest.
         */
        fun getResultByCallName(callName: String): MethodChannel.Result? {
            var mResult: MethodChannel.Result? = null
            for (entry in callmap.entries) {
                if (entry.key.method == callName) {
                    mResult = entry.value
                }
            }
            return mResult

        }

        /**
         * Removes at most one entry per call, chosen the same way as in getResultByCallName, so
         * several entries under one name need repeated calls.
         */
        fun clearResult(callName: String) {
            var mCall: MethodCall? = null
            for (entry in callmap.entries) {
                if (entry.key.method == callName) {
                    mCall = (entry.key)
                }
            }
            mCall?.let { callmap.remove(it) }
        }

        fun initChannels(messenger: BinaryMessenger, context: Activity) {
            FlutterChannelManager.context = context
            val api = OpenApi()
            val channel = MethodChannel(messenger, "sfb_flutter")
            channel.setMethodCallHandler { call, result ->
                //get data from method channel
                callmap[call] = result
                FlutterApiService(context).callAction(call, result)
            }


        }


    }

}
