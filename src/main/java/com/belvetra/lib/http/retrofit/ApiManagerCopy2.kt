/*
 * Runs a Retrofit call given as a Deferred<Response<T>>: request2 forwards to parseData2, which
 * launches on the main thread, shows optional loading UI, awaits the response on the IO
 * dispatcher, then calls suc or fail. Error responses are parsed into HttpErrorModel and toasted
 * by errCode. A 401 updates ApiManager.noToken and triggers ApiManager.loginOutAction, so this
 * code shares state with ApiManager. Exceptions close the loaders, map to toasts by type and reach
 * fail with the exception attached.
 */
package com.belvetra.lib.http.retrofit

import android.content.Context
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.dialog.BaseTipsDialog
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.toast
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.view.NetWorkLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.belvetra.sfb.R
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

object ApiManagerCopy2 {

    var noToken = false
    var loginOutAction: (() -> Unit)? = null

    //初始化Service
    public fun <Service> initService(service: Class<Service>) = ApiFactory.create(service)

    public fun <T> request2(
            scope: CoroutineScope?,
            deferred:Deferred<Response<T>>,
            context: Context? = null,
            showLoading: Boolean = false,
            showErrorToast: Boolean = false,
            textLoadingDes: String = "",
            cancelable: Boolean = true,
            function: ((HttpErrorModel?) -> Unit)? = null,
            suc:(T) -> Unit
    ) {
        // showLoading drives the centre dialog, showErrorToast gates the exception toasts, and the
        // top popup stays off.
        parseData2(
                scope,
                deferred,
                context,
                isShowDialog = showLoading,
                textLoadingDes = textLoadingDes,
                isShowToast = showErrorToast,
                fail = function,
                suc = suc
        )
    }

}

/**
 * isShowDialog,加载框dialog
 * isShowTopDialog,加载在头部的dialog
 */

fun <T> parseData2(
    scope: CoroutineScope?,
    deferred: Deferred<Response<T>>,
    context: Context? = null,
    isShowDialog: Boolean = false,
    isShowTopDialog: Boolean = false,
    textLoadingDes: String = "", //Topbar加载框描述
    isShowToast: Boolean = true,//是否展示统一异常组件toast
    fail: ((HttpErrorModel?) -> Unit)? = null,
    suc: (T) -> Unit,
) {
    (scope ?: GlobalScope).launch(Dispatchers.Main) {
        var dialog: LoadingDialog? = null
        var netWorkLoadingView: NetWorkLoadingView? = null
        // Anything thrown inside, including by suc or fail, lands in the catch below. For example,
        // a null context with isShowDialog set ends in fail(HttpErrorModel(0, ...)), plus a
        // request_fail_retry toast and an EventBus post when isShowToast is set.
        try {
            // After a 401 every later call stops here, before any loading UI, with fail(null).
            if (ApiManager.noToken) {
                fail?.invoke(null)
                return@launch
            }
            if (isShowDialog) {
                val loadingText = BaseApplication.application.getString(R.string.pls_waite)
                dialog = LoadingDialog(context!!, loadingText)
                dialog!!.show()
            }

            if (isShowTopDialog) {
                netWorkLoadingView = NetWorkLoadingView(context!!)
                netWorkLoadingView.updateText(if (textLoadingDes.isNotEmpty()) textLoadingDes else "加载中") //设置加载Text
                netWorkLoadingView.showPopupWindow()
            }

            var response: Response<T>? = null
            // await rethrows the call's failure, such as ConnectException or
            // SocketTimeoutException, into the catch.
            withContext(Dispatchers.IO) {
                val instance = deferred
                val await = instance.await()
                response = await
            }
            if (isShowTopDialog && netWorkLoadingView != null) {
                netWorkLoadingView.dismiss()
            }
            if (isShowDialog) {
                dialog!!.dismiss()
            }
            val loadingText = BaseApplication.application.getString(R.string.data_is_null)
            if (null == response) {
                Throwable(loadingText)
            }
            // A 2xx code; a null body passes through the unchecked cast to suc.
            if (response!!.isSuccessful) {
                suc(response!!.body() as T)
            } else {
                val jsonString = response!!.errorBody()!!.string()
                //拦截过期token请求报错 通过协程全局变量来避免再次请求
                if (response!!.raw().code == 401) { //token过期
                    ApiManager.noToken = true
                    ApiManager.loginOutAction?.invoke()
                } else {
                    ApiManager.noToken = false
                }
                // Gson returns null for an empty body. It throws a JsonParseException subclass for
                // malformed JSON, which the catch reports as data_parse_error.
                val bean = Gson().fromJson(jsonString, HttpErrorModel::class.java)
                // fail runs before the toasts, with a model that may be null.
                fail?.invoke(bean)
                // errMsg is toasted unless errCode is 70000, 70001 or 80000. So errCode 81002
                // shows errMsg and then the fixed toast below.
                if (null != bean && bean.errCode != 70001 && bean.errCode != 70000 && bean.errCode != 80000) {
                    ToastUtils.show(bean.errMsg)
                }
                if (null != bean && bean.errCode == 81002) { //账号未实名
                    ToastUtils.show("账号还未实名")
                }

                // When the HTTP status is also 401, loginOutAction already ran above and runs
                // again once the dialog is confirmed.
                if (null != bean && bean.errCode == 401) {
                    BaseTipsDialog(ActivityUtils.getTopActivity(), "登录信息已过期，请重新登录", "", "好的", "", false) {
                        ApiManager.loginOutAction?.invoke()
                    }.showDialog()
                }
            }
        } catch (e: Exception) {
            // dialog and netWorkLoadingView are declared outside try so the catch can close them.
            if (null != dialog) {
                dialog!!.cancel()
            }
            netWorkLoadingView?.dismiss()
            // Cancellation is rethrown only after the loaders close, so fail is not called for a
            // cancelled call.
            if (e is CancellationException) throw e
            e.printStackTrace()
            val appResource = BaseApplication.application
            // isShowToast only gates the toasts and the EventBus post; fail is called either way.
            if (isShowToast) {
                if (e is ConnectException) {
                    // A connection failure while the device reports a network shows network_error;
                    // without a network it shows network_not.
                    if (NetworkUtils.isConnected()) {
                        toast(R.string.network_error)
                    } else {
                        toast(R.string.network_not)
                    }
                } else if (e is SocketTimeoutException) {
                    toast(R.string.request_time_out)
                } else if (e is JsonParseException) {
                    toast(R.string.data_parse_error)
                } else {
                    toast(R.string.request_fail_retry)
                    //发送异常事件
                    val netParseException = NetParseException()
                    netParseException.error = e
                    EventBus.getDefault().post(netParseException)
                }
            }
            // errCode 0 with the caught exception attached marks a failure that has no model
            // parsed from a server response.
            fail?.invoke(HttpErrorModel(0, "", "", e))
        }
    }
}
