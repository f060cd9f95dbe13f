/*
 * Routes Flutter method-channel calls to handlers by comparing the call's method name with names
 * held by an OpenApi instance. On a match, the call or its arguments as a string-keyed map goes,
 * with the channel result, to one OpenFunction method, which is then responsible for replying.
 * Both helper objects are created once per service and reused for every call.
 */
package unnamed

import android.content.Context

import com.belvetra.sfb.brige.flutter.OpenApi
import com.belvetra.sfb.brige.flutter.OpenFunction

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterApiService(context: Context) {
    private var mMyContext = context
    private val mFlutterApi = OpenApi()
    private val mBaseFunction = OpenFunction()

     /**
      * Branches are compared by equality in the order listed, so if two OpenApi names were equal
      * the first branch would take the call. A method name that matches none returns without
      * touching result.
      */
     fun callAction(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // This branch and the test branch both pass the raw call unchanged to returnData.
            mFlutterApi.mall -> {
                mBaseFunction.returnData(call, result)
            }
            mFlutterApi.test -> {
                mBaseFunction.returnData(call, result)
            }
            mFlutterApi.apiHttpRequest -> {
                // The !! throws NullPointerException when the call carries no arguments, before
                // any handler is reached.
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiHttpRequest(map, result)
            }
            mFlutterApi.apiPay -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiPay(map, result)
            }
            mFlutterApi.apiToast -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiToast(map, result)
            }
            mFlutterApi.apiPopView -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiPopView(map, result)
            }
            mFlutterApi.apiRouteParam -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiRoute(map, result)
            }
            mFlutterApi.apiStoreData -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiStoreData(map, result)
            }
            mFlutterApi.apiChannelName -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiChannelName(map, result)
            }
            mFlutterApi.apiAnswerUnlock -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiAnwserUnlock(map, result)
            }
            mFlutterApi.apiTaskJump -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiTaskTi(map, result)
            }
            mFlutterApi.apiPointUpload -> {
                val map = call.arguments<Map<String, Any>>()!!
                mBaseFunction.apiPoint(map, result)
            }
        }
    }
}
