/*
 * Serves named calls from Flutter over a MethodChannel: it stores and reads keyed values, shows
 * toasts, starts payments, runs generic HTTP GET/POST requests, closes or routes pages, reports
 * the channel name and uploads analytics events. Each handler takes the decoded argument map.
 * Where a handler replies, it builds a JSON string with initResult and hands it to myCallBack,
 * which calls success on the channel result if there is one. The payment and HTTP handlers reply
 * later, from their async callbacks, and read the shared FlutterChannelManager.context.
 */
package com.belvetra.sfb.brige.flutter

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.clearKeyMap
import com.belvetra.lib.getKeyFromMap
import com.belvetra.lib.saveToKeyMap
import com.belvetra.lib.toJson
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.http.retrofit.ApiManager
import com.belvetra.lib.model.EventBusModel
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.getUTCTimeStr
import com.belvetra.sfb.activity.FlutterCustomActivity
import com.belvetra.sfb.api.bean.OfflinePushModel
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent
import com.belvetra.sfb.api.service.CommonService
import com.belvetra.sfb.util.PayHelper
import com.belvetra.sfb.util.RoutUtil
import id.ServiceLocator
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import json.JsonUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 对接flutter Open缩写功能函数
 */
class OpenFunction {

    /**
     * Created through ServiceLocator on first use, so handlers that never make HTTP calls never
     * build the service.
     */
    private val commonApi: CommonService by lazy {
        ServiceLocator.getInstance().create(CommonService::class.java)
    }

    /**
     * 返回值
     */
    fun returnData(call: MethodCall, result: MethodChannel.Result) {
        // Replies with a fixed string and ignores the call's arguments.
        result.success("1111")
    }

    /**
     * Route相关
     */
    fun apiRoute(arg: Map<String, Any>, result: MethodChannel.Result) {
        // Replies with the params when "flutterparams" has been stored, otherwise with a failure.
        val map = getKeyFromMap<MutableMap<String, Any>>("flutterparams")
        if (map != null) {
            myCallBack(result, initResult(data = map.toJson(), msg = "页面跳转"))
        } else {
            myCallBack(result, initResult(msg = "页面跳转", code = CallBackStatus.FAIL))
        }
    }


    /**
     * 存储本地数据
     */
    fun apiStoreData(arg: Map<String, Any>, result: MethodChannel.Result) {
        // "type" selects the action: 1 saves value under key, 2 reads it back, 3 clears it. Types
        // 1 and 3 send no reply through result.
        val map = arg
        val type = map["type"]
        when (type) {
            1 -> {
                val key = map["key"].toString()
                val value = map["value"].toString()
                value.saveToKeyMap(key)
            }
            2 -> {
                val key = map["key"].toString()
                val data = getKeyFromMap<String>(key)
                // Type 2 replies with success when a string is stored under the key, and with FAIL
                // when nothing is stored.
                if (data != null) {
                    myCallBack(result, initResult(data = data, msg = "数据取出", code = CallBackStatus.SUCCESS))
                }
                if (getKeyFromMap<Any>(map["key"].toString()) == null) {
                    myCallBack(result, initResult(msg = "数据取出", code = CallBackStatus.FAIL, data = this))
                }
            }
            3 -> clearKeyMap(map["key"].toString())
        }

    }

    /**
     * Toast数据
     */
    fun apiToast(arg: Map<String, Any>, result: MethodChannel.Result) {
        val map = arg
        // The value goes through toString, so a missing "text" key shows the text "null".
        ToastUtils.show(map["text"].toString())
    }


    /**
     * 支付
     */
    fun apiPay(arg: Map<String, Any>, result: MethodChannel.Result?) {
        // "gradeId" must be present and a String, or the cast throws.
        val goodId = arg["gradeId"] as String
        // FlutterChannelManager.context must be set before this call. The callback's Boolean
        // decides between the success and the failure reply.
        PayHelper.downOrder(FlutterChannelManager.context!!, goodId) {
            if (it) {
                myCallBack(result, initResult(msg = "充值成功", code = CallBackStatus.SUCCESS))
            } else {
                myCallBack(result, initResult(msg = "充值失败", code = CallBackStatus.FAIL))
            }
        }
    }


    /**
     * Http请求
     */
    fun apiHttpRequest(arg: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "", flag: Boolean = false) {
        val map = arg
        var url = map["url"] as String

        // The params are copied, so the Double-to-Int rewrite below does not change the caller's
        // map.
        val paramsMap = (map["params"] as MutableMap<String, Any>).toMutableMap()
        val isPost = map["isPost"] as Boolean
        val isShowLoading = map["isShowLoading"] as Boolean

        var requestID = ""
        if (arg.containsKey("requestId")) {
            requestID = map["requestId"] as String
        }

        // Flutter sends whole numbers as Double, so each whole one is turned into Int on a copy
        // of the params before either request type is built (3.0 becomes 3, 2.7 stays 2.7).
        paramsMap.entries.forEach {
            if (it.value is Double) {
                val value = it.value as Double
                if (value == value.toInt().toDouble()) {
                    it.setValue(value.toInt())
                }
            }
        }

        val context = FlutterChannelManager.context

        val liveData = if (isPost) {
            commonApi.commonPost(url, paramsMap)
        } else {
            // For GET, each key and value is URL-encoded as UTF-8 and appended to the url. For
            // example {a=1, b="x y"} turns "/p" into "/p?a=1&b=x+y", and empty params leave the
            // url unchanged.
            paramsMap.entries.forEachIndexed { index, mutableEntry ->
                //第一个拼接
                if (index == 0) {
                    url += "?"
                }

                //每个Key赋值
                url += "${URLEncoder.encode(mutableEntry.key, "UTF-8")}=${URLEncoder.encode(mutableEntry.value.toString(), "UTF-8")}"


                //非最后一个加值
                if (index < paramsMap.size - 1) {
                    url += "&"
                }
            }
            commonApi.commonGet(url)
        }
        // No lifecycle owner is passed. A reply is sent only when onError gets a non-null error or
        // onSuccess fires.
        ApiManager.request<ResponseBody>(lifecycleOwner = null, liveData = liveData, context = context, isShowLoading = isShowLoading, onError = {
            it?.let {
                // initResult's first parameter is msg, so the request id goes into the "msg" field
                // and the error text into "data".
                myCallBack(result, initResult(requestID, CallBackStatus.FAIL, it.errMsg), apiName)
            }
        }, onSuccess = {
            myCallBack(result, initResult(requestID, CallBackStatus.SUCCESS, it!!.string()), apiName)
        })
    }


    /**
     * 退出页面
     */
    fun apiPopView(arg: Map<String, Any>, result: MethodChannel.Result) {
        // Only a Flutter page on top is closed; any other top activity stays open.
        if (ActivityUtils.getTopActivity() is FlutterCustomActivity) {
            ActivityUtils.getTopActivity().finish()
        }

    }

    /**
     * 页面跳转
     */
    fun apiTaskTi(arguments: Map<String, Any>, result: MethodChannel.Result) {

        // An empty argument map returns at once, with no navigation and no reply.
        if (arguments.isEmpty()) return
        // The map is turned into JSON and parsed as OfflinePushModel to read jumpPath and
        // jumpParams.
        val model = JsonUtils.fromJson(arguments.toJson(), OfflinePushModel::class.java)
        if (ActivityUtils.getTopActivity() != null) {
            if (model.jumpParams.isNullOrEmpty()) {
                RoutUtil.goToPageOrWindow(ActivityUtils.getTopActivity(), model.jumpPath, emptyMap<String, Any>().toMutableMap())
            } else {
                val gson = Gson()
                // jumpParams holds a JSON string, which Gson parses into a HashMap of route
                // parameters.
                RoutUtil.goToPageOrWindow(ActivityUtils.getTopActivity(), model.jumpPath, gson.fromJson(model.jumpParams, HashMap<String, Any>().javaClass))
            }
        }
    }

    /**
     * 返回答题结果
     */
    fun apiAnwserUnlock(arguments: Map<String, Any>, result: MethodChannel.Result) {
        if (arguments.isNotEmpty()) {
            // Only "type" and "tips" are forwarded, both as strings.
            val map = mutableMapOf<String, String>()
            map["type"] = arguments["type"].toString()
            map["tips"] = arguments["tips"].toString()

            if (ActivityUtils.getTopActivity() != null) {
                // The Flutter page is closed before the "answer_result" event is posted on the
                // default EventBus.
                if (ActivityUtils.getTopActivity() is FlutterCustomActivity) {
                    ActivityUtils.getTopActivity().finish()
                }
            }
            var rxBusModel = EventBusModel("answer_result", map)
            EventBus.getDefault().post(rxBusModel)
        }
    }

    /**
     * 返回渠道号
     */
    fun apiChannelName(arguments: Map<String, Any>, result: MethodChannel.Result) {
        // This default is kept when there is no top activity to read the channel from.
        var channelName = "OFFICAL"
        if (ActivityUtils.getTopActivity() != null) {
            channelName = ChannelUtil.getChannelName(ActivityUtils.getTopActivity())
        }

        myCallBack(result, initResult(msg = "页面跳转", code = CallBackStatus.SUCCESS, data = channelName))
    }


    /**
     * 打点事件
     */
    fun apiPoint(arg: Map<String, Any>, result: MethodChannel.Result?, apiName: String = "") {
        // The Flutter arguments fill the event first. The lines below then overwrite event type,
        // log type, device id, time, channel and page with values from the app.
        val pointModel = JsonUtils.fromJson(arg.toJson(), PointOperationEvent::class.java)

        pointModel.eventType = "点击"
        pointModel.eventType = "START" //事件类型
        pointModel.log_type = "operation" //日志类型
        pointModel.deviceId = DeviceUtils.getDeviceId(BaseApplication.application) //设备id
        pointModel.eventTime = getUTCTimeStr() //事件发生时间
        pointModel.channel = ChannelUtil.getChannelName(BaseApplication.application) //渠道
        pointModel.pageUrl = "客户端内部" //页面Url

        // The event is uploaded with no reply through result.
        PointParseUtils.uploadOperation(pointModel)
    }


    /**
     * 初始化结果数据
     */
    fun initResult(msg: String, code: CallBackStatus = CallBackStatus.SUCCESS, data: Any = ""): String {
        // Builds {"code": code.value, "msg": msg, "data": data}. For example, initResult(msg =
        // "页面跳转", data = "x") gives the SUCCESS code value with msg "页面跳转" and data "x".
        val data = JSONObject().apply {
            put("code", code.value)
            put("msg", msg)
            put("data", data)
        }.toString()

        return data
    }

    /**
     * 回调结果
     */
    fun myCallBack(result: MethodChannel.Result? = null, resultValue: String, apiName: String = "") {
        // With a null result the value is dropped; apiName does not change the reply.
        result?.success(resultValue)
    }

}
