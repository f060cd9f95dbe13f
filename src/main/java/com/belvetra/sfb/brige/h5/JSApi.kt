/*
 * Exposes native actions to web pages through DSBridge, where each method receives the page's
 * message as Any. Payment and tracking parse that message as JSON before calling app helpers.
 * Three methods reply through the CompletionHandler: payNative replies only after the pay helper's
 * callback, and the others reply at once. backNative has no handler, so the page gets no answer
 * from it.
 */
package com.belvetra.sfb.brige.h5

import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.ActivityUtils
import com.belvetra.lib.tools.PointParseUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent
import com.belvetra.sfb.brige.flutter.CallBackStatus
import com.belvetra.sfb.brige.flutter.OpenFunction
import com.belvetra.sfb.util.PayHelper
import json.JsonUtils
import org.json.JSONObject

import wendu.dsbridge.CompletionHandler

class JSApi {


    @JavascriptInterface
    fun payNative(msg: Any, handle: CompletionHandler<String>) {
        // As OpenFunction.apiPay: the page's gradeId goes to the pay helper, the page hears the result.
        PayHelper.downOrder(ActivityUtils.getTopActivity(), JSONObject(msg.toString()).optString("gradeId")) {
            handle.complete(OpenFunction().initResult(if (it) "充值成功" else "充值失败", if (it) CallBackStatus.SUCCESS else CallBackStatus.FAIL))
        }
    }


    @JavascriptInterface
    fun uploadh5Point(json: Any, handle: CompletionHandler<String>) {
        // The message is stringified and parsed by Gson into H5Point. viewTime is widened to Long
        // for the event below.
        val point = JsonUtils.fromJson(json.toString(), H5Point::class.java)
        PointParseUtils.uploadOperation(PointOperationEvent(pageUrl = point.pageAdress, pageViewTime = point.viewTime.toLong(), eventName = point.eventName))
        // Replies with a fixed result as soon as uploadOperation returns, so the reply carries no
        // outcome of the upload.
        handle.complete(OpenFunction().initResult("打点"))
    }

    @JavascriptInterface
    fun getUser(msg: Any, handle: CompletionHandler<String>) {
        // msg is not read; the page receives UserUtil.mUserInfo serialized to JSON.
        handle.complete(JsonUtils.toJson(UserUtil.mUserInfo))
    }


    @JavascriptInterface
    fun backNative(msg: Any) {
        // Ignores msg and calls finish() on whatever ActivityUtils.getTopActivity() returns.
        ActivityUtils.getTopActivity().finish()
    }


}
