/*
 * Starts Alipay and WeChat app payments from one shared instance. aliPay checks that an app
 * handles the alipays scheme, then runs a blocking PayTask on a new thread. It maps resultStatus
 * to a message and reports success, processing or error to AliPayListener. wechatPay checks that
 * the WeChat package is installed, registers the appId, fills a PayReq from server JSON and sends
 * it; no result comes back through this class.
 */
package com.belvetra.libpay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlin.concurrent.thread

import org.json.JSONException
import org.json.JSONObject

class PayUtil {

    fun initPay() {

    }

    companion object {
        private var instance: PayUtil? = null

        /**
         * The lock is the companion object, so two threads can't each create their own PayUtil.
         */
        @Synchronized
        fun getInstance(): PayUtil {
            if (instance == null) {
                instance = PayUtil()
            }
            return instance!!
        }
    }

    /**
     * 支付宝支付
     * @param context 上下文
     * @param info 服务端返回的支付信息字符串
     * @param listener 支付结果监听
     */
    fun aliPay(context: Activity, info: String, listener: AliPayListener) {
        // When Alipay is missing, only a toast shows and the listener is never called.
        if (!checkAliInstall(context)) {
            Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
            return;
        }
        // payV2 blocks until the user leaves Alipay, so it runs off the main thread; every
        // listener call therefore arrives on this worker thread, and UI work inside the listener
        // needs to switch threads.
        thread {
            val alipay = PayTask(context)
            val result: MutableMap<String, String> = alipay.payV2(info, true)
            // Example: "6001" gives "已取消", which then reaches onError below. A missing or unknown
            // status gives "" to onError.
            val resultCode = when (result["resultStatus"]) {
                "9000" -> {
                    "订单支付成功"
                }
                "8000" -> {
                    "正在处理中"
                }
                "4000" -> {
                    "订单支付失败"
                }
                "6001" -> {
                    "已取消"
                }
                "6002" -> {
                    "网络连接出错"
                }
                "6004" -> {
                    "支付结果未知"
                }
                "5000" -> {
                    "重复请求"
                }
                "其它" -> {
                    "其它支付错误"
                }
                else -> ""
            }
            // 8000 and 6004 mean the outcome isn't final yet, so onProcessing gets no message;
            // every status other than these and 9000 goes to onError.
            when (result["resultStatus"]) {
                "9000" -> {

                    listener.onSuccess(resultCode)
                }
                "8000", "6004" -> {
                    listener.onProcessing()
                }
                else -> {
                    listener.onError(resultCode)
                }
            }


        }
    }

    /**
     * Detects Alipay by whether any activity resolves the alipays URL rather than by package name;
     * any exception counts as not installed.
     */
    fun checkAliInstall(context: Context): Boolean {
        var hasInstalled = false
        val intent = Intent(Intent.ACTION_VIEW)
        val url: String = "alipays://platformapi/startApp"

        try {
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(context.packageManager) != null) {
                hasInstalled = true
            }
        } catch (e: Exception) {
            hasInstalled = false
        }

        return hasInstalled
    }

    /**
     * 微信支付
     * @param context 上下文
     * @param appId    微信appId
     * @param model    调起支付所需要的参数
     */
    @SuppressLint("QueryPermissionsNeeded")
    @Throws(JSONException::class)
    fun wechatPay(
        context: Activity,
        appId: String,
        keyWechat: String = "",
        model: JSONObject
    ) {
        if (!checkWechatInstall(context)) {

            Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show()
            return;
        }
        // registerApp must run before sendReq so that WeChat accepts requests for this appId.
        val api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId)
        val req = PayReq();//请求支付对象
        req.appId = appId//appid
        // getString throws JSONException when a key is missing, as declared above; the request is
        // then never sent.
        req.partnerId = model.getString("partner_id")
        req.prepayId = model.getString("prepay_id")
        req.packageValue = "Sign=WXPay"
        req.nonceStr = model.getString("nonce_str")
        req.timeStamp = model.getString("time_stamp")
        req.sign = model.getString("sign")
        api.sendReq(req)
    }

    /**
     * 微信是否安装了
     */
    fun checkWechatInstall(context: Context): Boolean {
        val manager = context.packageManager
        // Scans every installed package for the WeChat package name, unlike the Alipay check,
        // which resolves a URL.
        val pkgList = manager.getInstalledPackages(0)
        for (info in pkgList) {
            if (info.packageName == "com.tencent.mm") {
                return true
            }
        }
        return false
    }


    /**
     * 支付宝支付结果监听
     */
    interface AliPayListener {
        /**
         * 支付成功
         * @param msg
         */
        fun onSuccess(msg: String)

        /**
         * 正在处理
         */
        fun onProcessing()

        /**
         * 支付失败
         */
        fun onError(msg: String)
    }


}
