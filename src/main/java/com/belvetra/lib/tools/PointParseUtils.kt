/*
 * Signs and posts analytics events to a configured endpoint over OkHttp. initSign stores a
 * PointConfigModel and creates the client. Every later send calls addHeader, which builds fresh
 * signed headers from that stored config, and then posts a JSON body with enqueue, so the request
 * runs off the caller's thread. lanuchApp gathers app, device and network fields into a launch
 * event and starts or stops TimeRecordUtil depending on the event type, while uploadOperation
 * sends a caller-built operation event. When no config has been stored, both send methods return
 * without making any request.
 */
package com.belvetra.lib.tools

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.belvetra.kill.util.ChannelUtil
import com.belvetra.lib.http.retrofit.NetParseException
import com.belvetra.sfb.api.bean.pointconfig.PointConfigModel
import com.belvetra.sfb.api.bean.pointconfig.PointExt4
import com.belvetra.sfb.api.bean.pointconfig.PointLaunchEvent
import com.belvetra.sfb.api.bean.pointconfig.PointOperationEvent
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import logging.LogUtils
import json.JsonUtils
import com.blankj.utilcode.util.RomUtils
import util.ScreenUtil as ScreenUtils
import crypto.Md5Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.closeQuietly
import org.greenrobot.eventbus.EventBus

object PointParseUtils {
    /**
     * Created only by initSign, which is also the only path that sets modelConfigone, so the send
     * methods reach this lateinit only after it has been assigned.
     */
    lateinit var client: OkHttpClient
    lateinit var requestBuilder: Request.Builder
    val JSON = "application/json;charset=utf-8".toMediaTypeOrNull()
    /**
     * Holds the uppercase MD5 sign from the latest addHeader call; each call overwrites it, as it
     * does requestBuilder.
     */
    lateinit var result: String
    /**
     * Set only through initSign and never cleared; signing and both send methods read it, and null
     * means nothing is sent.
     */
    var modelConfigone: PointConfigModel? = null
    /**
     * Must run before any event is sent. Calling it again replaces both the client and the stored
     * config. It also signs once, but the send methods do not use that builder because they sign
     * again.
     */
    fun initSign(modelConfig:PointConfigModel){
        client = OkHttpClient()
        addHeader(modelConfig)

    }

    /**
     * Returns a freshly signed builder from the stored config, or null before initSign.
     */
    fun getOKHeder():Request.Builder?{
        return addHeader(null)
    }
    /**
     * Returns null until initSign has supplied a config. Each call makes a new timestamp and salt
     * and returns its own builder (also kept in requestBuilder and result), so the caller posts
     * through the returned builder.
     */
    private fun addHeader(model: PointConfigModel?=null): Request.Builder? {
        if (model!=null){
            modelConfigone = model
        }
        if (modelConfigone==null)return null
        var map = mutableMapOf<String,String>()
        val dateString = getDateString(modelConfigone?.zone)
        // The first six characters of a UUID string are hex digits, so two requests in the same
        // millisecond still get different signatures.
        val salt = UUID.randomUUID().toString().substring(0, 6)
        map["timestamp"] = dateString
        map["salt"] = salt
        // The !! here and on the fields below throws NullPointerException if the stored config
        // lacks that value.
        map["path"] = modelConfigone?.path!!
        map["version"] = modelConfigone!!.version
        map["time-zone"] = modelConfigone!!.zone
        val sk = modelConfigone!!.sk

        // The sign input is each key followed directly by its value, in alphabetical key order,
        // then sk with no separator. Example: path /e, salt 3f9a0c, zone UTC, timestamp 1000,
        // version 2 and sk K give path/esalt3f9a0ctime-zoneUTCtimestamp1000version2K.
        val signPrepare = StringBuffer().apply {
            append("path${map["path"]}")
            append("salt${map["salt"]}")
            append("time-zone${map["time-zone"]}")
            append("timestamp${map["timestamp"]}")
            append("version${map["version"]}")
            append(sk)
        }

        // The uppercased hex digest covers the same timestamp, salt, zone and version strings that
        // go into the headers below.
        val sign = Md5Utils.getStringMD5(
            signPrepare.toString()
        ).uppercase()
        result = sign

        //先签名
        val builder = Request.Builder()
            .url(modelConfigone!!.host + modelConfigone!!.path)//地址
            .header("app-id", modelConfigone!!.appId) //添加请求头
            .header("appKey", modelConfigone!!.ak)
            .header("sign", sign)
            .header("timestamp", dateString.toString())
            .header("time-zone", modelConfigone!!.zone)
            .header("salt", salt)
            .header("version", modelConfigone!!.version)
        requestBuilder = builder
        return builder
    }

    private fun  getDateString(zone:String?):String{
        //获取当前的时间戳
        var dateString:String
        if (!TextUtils.isEmpty(zone)){
            // This changes the process-wide default time zone, not only this call. Either branch
            // returns milliseconds since the epoch, a value the zone does not change.
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            dateString = Calendar.getInstance().time.time.toString()
        }else{
            dateString = Date().time.toString()
        }
        return dateString


    }
    /**
     * Returns at once before initSign. The event fields, including the TimeRecordUtil changes, are
     * gathered on the calling thread, and only the HTTP post is asynchronous.
     */
    fun lanuchApp(
        context: Context,
        typeEvent: String,
        callback: Callback? = null
    ) {
        if (modelConfigone==null)return
        val body = PointLaunchEvent()
        body.appVersion = AppUtils.getAppVersionName()
        body.channel = ChannelUtil.getChannelName(context)
        val uniqueUd = DeviceUtils.getUniqueId(context)
        body.deviceId = uniqueUd
        body.deviceBrand = RomUtils.getRomInfo().name
        body.deviceModel = Build.MODEL
        body.log_type = "app_launch"
        body.eventTime = getUTCTimeStr()
        body.eventName = typeEvent
        // Only start, resume, pause and stop set ext1; any other typeEvent is sent with ext1 at
        // PointLaunchEvent's default.
        when(typeEvent){
            "start"->{
                body.ext1 = "启动"
                var androidId = DeviceUtils.getAndroidId(context)
                // Start events carry the Android ID and OAID as a JSON string in ext4, with the
                // two middle PointExt4 fields empty.
                var ext4Json = JsonUtils.toJson(PointExt4(
                    androidId,
                    "",
                    "",
                    DeviceIdentifier.getOAID(context)
                ))
                body.ext4 = ext4Json
            }
            "resume" ->{
                body.ext1 = "恢复焦点"
                // Resume starts the session timer that a later pause or stop stops.
                TimeRecordUtil.startRecord()
            }
            "pause" -> {
                body.ext1 = "暂停"
                TimeRecordUtil.stopRecord()
                // Session is read after stopRecord, so it carries the value TimeRecordUtil holds
                // once stopped.
                body.session = "${TimeRecordUtil.timeseconds_speed}"
            }
            "stop" -> {
                body.ext1 = "退出"
                TimeRecordUtil.stopRecord()
                body.session = "${TimeRecordUtil.timeseconds_speed}"
            }
        }
        body.ext1
        body.packageName = AppUtils.getAppPackageName()
        body.resolution = "${ScreenUtils.getAppScreenWidth()}*${ScreenUtils.getAppScreenHeight()}"
        body.systemType = "android"
        body.ext2 = Build.VERSION.RELEASE
        body.network =  NetworkUtils.getNetworkType().name

        // Signing happens after the body fields are built, so the timestamp header reflects send
        // time rather than when the event was collected.
        val func = addHeader()
        if (func == null) {
            LogUtils.log("未获取到配置文件")
            return
        }
        val body1 = JsonUtils.toJson(body).toRequestBody(JSON)//参数

        // Without a caller callback, failures reach EventBus as a NetParseException with a
        // prefixed message, and responses are only logged. A supplied callback gets the raw call
        // and response, and by OkHttp's rules must close the response itself.
        if (callback==null){
            client.newCall(func.post(body1).build()).enqueue(object :
                Callback {
                override fun onFailure(call: Call, e: IOException) {

                    var netParseException =
                        NetParseException()
                    netParseException.coustTomString = "埋点专属错误:" + e.localizedMessage
                    EventBus.getDefault().post(netParseException)

                }

                override fun onResponse(call: Call, response: Response) {


                    // string() consumes the body, and closeQuietly then releases the response in
                    // both branches.
                    if (response.code == 200) {
                        LogUtils.log(
                            "app事件上报",
                            response.body?.string(),
                            "事件类型",
                            body.ext1
                        )
                    } else {
                        LogUtils.log(
                            "app事件上报",
                            response.body?.string()
                        )
                    }
                    response.closeQuietly()

                }
            })
        }else{
            client.newCall(func.post(body1).build()).enqueue(callback)
        }


    }


    /**
     * Builds a launch event like lanuchApp, but without ext fields or session timing, and without
     * sending it. It also takes screen size from different ScreenUtils methods and writes
     * systemType in different case, so the two bodies are not identical.
     */
    fun getLanuchAppbody(typeEvent: String, context: Context): PointLaunchEvent {
        val body = PointLaunchEvent()
        body.appVersion = AppUtils.getAppVersionName()
        body.channel = ChannelUtil.getChannelName(context)
        val uniqueUd = DeviceUtils.getUniqueId(context)
        LogUtils.logTag("deviceid",DeviceUtils.getUniqueId(context))
        body.deviceId = uniqueUd
        body.deviceBrand = RomUtils.getRomInfo().name
        body.channel = ChannelUtil.getChannelName(context)
        body.deviceModel = Build.MODEL
        body.log_type = "app_launch"
        body.eventTime = getUTCTimeStr()
        body.eventName = typeEvent
        body.packageName = AppUtils.getAppPackageName()
        body.resolution = "${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}"
        body.systemType = "Android"
        body.network =  NetworkUtils.getNetworkType().name
        return body
    }
    /**
     * Sends a prebuilt operation event; unlike lanuchApp it adds no device fields, so the caller
     * must fill the event.
     */
    fun uploadOperation(operation: PointOperationEvent, callback: Callback? = null){
        val func = addHeader()
        if (func == null) {
            LogUtils.log("no point config")
            return
        }
        val body1 = JsonUtils.toJson(operation).toRequestBody(JSON)//参数

        if (callback==null){
            // The coroutine only enqueues the call, which returns at once; the request itself runs
            // on OkHttp's own dispatcher.
            GlobalScope.launch(Dispatchers.IO) {
                client.newCall(func.post(body1).build()).enqueue(object :
                    Callback {
                    override fun onFailure(call: Call, e: IOException) {

                        var netParseException =
                            NetParseException()
                        netParseException.coustTomString = "埋点专属错误:" + e.localizedMessage
                        EventBus.getDefault().post(netParseException)

                    }

                    override fun onResponse(call: Call, response: Response) {


                        if (response.code == 200) {
                            LogUtils.log(
                                "app事件上报--"+operation.eventName,
                                response.body?.string()
                            )
                        } else {
                            LogUtils.log(
                                "app事件上报--"+operation.eventName,
                                response.body?.string()
                            )
                        }
                        response.closeQuietly()

                    }
                })
            }
        }else{
            client.newCall(func.post(body1).build()).enqueue(callback)
        }
    }
}
