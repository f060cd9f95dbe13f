/*
 * Wraps OkHttp to send a GET or POST request, parse the JSON reply and deliver it to an
 * HttpCallBack on the main thread. httpRequest stores the context, url, params, callback and
 * loading flag in fields. setRequest then configures the shared Request.Builder from those fields,
 * and runOnNet builds and enqueues the call, optionally showing a LoadingDialog until a reply or
 * failure arrives. A reply with a "code" field is unwrapped to its "data" object only when that
 * code equals HttpStatus.HTTP_SUCCESS; otherwise its "message" goes to onFail.
 */
package com.belvetra.lib.http.request

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 *  function 网络请求工具封装
 */
class HttpRequest {
    private lateinit var url: String
    private lateinit var context:Context
    private val client= OkHttpClient()
    private var params:Map<String,Any>?=null
    /**
     * One builder serves every call on this instance, and header() replaces a same-named header,
     * so repeated requests overwrite these headers rather than duplicate them.
     */
    private val request=Request.Builder()
    /**
     * Every callback invocation is posted through this handler, so onSuccess and onFail run on the
     * main thread.
     */
    internal val mHandler= Handler(Looper.getMainLooper())
    private val threadPool:Executor= Executors.newCachedThreadPool()
    internal lateinit var httpCallBack: HttpCallBack
    internal var isShowLoading:Boolean=false

    private fun http(context:Context?,url:String?,params:Map<String,Any>?,isPost:Boolean,isShowLoading:Boolean,httpCallBack: HttpCallBack){
        if (context!=null){
            this@HttpRequest.context = context
        }
        // The cast throws on a null url before any request is built.
        this@HttpRequest.url=url as String
        this@HttpRequest.params=params
        this@HttpRequest.httpCallBack=httpCallBack
        this@HttpRequest.isShowLoading=isShowLoading
        setRequest(isPost)
        runOnNet()
    }

    private fun setRequest(isPost: Boolean){
        if (isPost){
            // The POST body is params serialized by Gson as a JSON object, and an empty map gives
            // "{}"; with no stored token, the Authorization header is sent empty.
            val jsonObject= Gson().toJson(params)
            val requestBody: RequestBody = jsonObject.toRequestBody("application/json;charset=utf-8".toMediaType())
            request.method("POST",requestBody)
            request.header("Authorization",UserUtil.mUserInfo?.token?:"")
            request.header("Client-Type","android")
            request.header("Content-Type","application/json")
            request.header("region","cn-hz")
            request.url(url).post(requestBody)
        }else{
            request.header("Authorization",UserUtil.mUserInfo?.token?:"")
            request.header("Client-Type","android")
            request.header("Content-Type","application/json")
            request.get()
            // Params become a query string, e.g. a=1 and b="x y" give url?a=1&b=x+y; only values
            // are encoded, keys are not.
            if (params!!.isNotEmpty()){
                val finalUrl = "$url?${mapParamToString(params!!)}"
                request.url(finalUrl)
            }else{
                request.url(url)
            }
        }
    }

    /**
     *  function map数据转字符串数据
     */
    private fun mapParamToString(map:Map<String,Any>):String {
        val sb=StringBuilder()
        for (en in map.entries) {
            sb.append("${en.key}=${URLEncoder.encode(en.value.toString(), "UTF-8")}&")
        }
        // Each entry appends "key=value&" and the trailing "&" is cut, which needs a non-empty
        // map, as setRequest ensures.
        return sb.toString().substring(0,sb.length-1)
    }

    private fun runOnNet(){
        var loadingDialog:LoadingDialog?=null
        // The callback is captured locally, so replies posted later reach this call's callback
        // even if the field is reassigned by another request.
        val callBack=httpCallBack

        if (isShowLoading){
            loadingDialog= LoadingDialog(context,"请稍等")
            loadingDialog.show()
        }

        // The request is built when the pool task runs, from the builder's state at that moment.
        threadPool.execute {
            client.newCall(request.build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // The dialog is dismissed on OkHttp's callback thread, not through mHandler.
                    if (isShowLoading){
                        loadingDialog!!.dismiss()
                    }

                    mHandler.post {
                        callBack.onFail("请重新尝试", JSONObject())
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (isShowLoading){
                        loadingDialog!!.dismiss()
                    }

                    if (response.isSuccessful){
                        // A body that is not a JSON object reports failure with an empty
                        // JSONObject and stops.
                        val httpResponse= try {
                            JSONObject(response.body?.string())
                        } catch (e: JSONException) {
                            mHandler.post { callBack.onFail("请重新尝试", JSONObject()) }
                            return
                        }
                        mHandler.post {
                            try {
                                // A reply without "code" is passed whole; e.g.
                                // {"code":200,"data":{...}} yields the inner data object, and
                                // {"code":401,"message":"m"} gives onFail("m", reply).
                                if (httpResponse.isNull("code")){
                                    callBack.onSuccess(httpResponse)
                                }else{
                                    if (httpResponse.getInt("code")==HttpStatus.HTTP_SUCCESS){
                                        callBack.onSuccess(httpResponse.getJSONObject("data"))
                                    }else{
                                        callBack.onFail(httpResponse.getString("message"),httpResponse)
                                    }
                                }
                            } catch (e: JSONException) {
                                // A missing "data" or "message" key ends here with the generic
                                // message.
                                callBack.onFail("请重新尝试", JSONObject())
                            }
                        }
                    }else{
                        // For a non-2xx reply, the body is read before posting; only its "err_msg"
                        // text is passed, with an empty object.
                        val str=response.body?.string()?:""
                        mHandler.post {
                            if (response.body==null || str==""){
                                callBack.onFail("", JSONObject())
                            }else{
                                val httpResponse= JSONObject(str)
                                callBack.onFail(httpResponse.getString("err_msg"), JSONObject())
                            }
                        }
                    }
                }
            })
        }
    }

    fun getUserId(): String {
        // This throws if no user info has been loaded.
        return UserUtil.mUserInfo!!.user_id.toString()
    }

    /**
     * This is the public entry point, and params must be non-null; an empty map means no query
     * string for GET.
     */
    fun httpRequest(context:Context?,isPost:Boolean, isShowLoading:Boolean,url:String?,params:Map<String, Any>, callBack:HttpCallBack) {
        http(context,url,params,isPost,isShowLoading, callBack)
    }
}
