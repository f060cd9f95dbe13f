/*
 * Turns Retrofit calls exposed as LiveData<Response<T>> into success and failure callbacks on the
 * main thread, with optional loading UI. Both request forms end in parseData. It picks a lifecycle
 * owner, shows a centre dialog or a top popup, and observes the LiveData. On each emitted response
 * it closes the loaders and branches on the HTTP result. The noToken flag and loginOutAction are
 * shared state that parseData2 reads and writes when a 401 arrives.
 */
package com.belvetra.lib.http.retrofit

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import kotlinx.coroutines.CoroutineScope
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.view.NetWorkLoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import json.JsonUtils
import logging.LogUtils
import retrofit2.Response
import com.belvetra.sfb.R
import com.belvetra.lib.tools.LiveDataBus
import retrofit2.Retrofit
import com.belvetra.lib.getNowOwnerOne

object ApiManager {
    /**
     * Shared with parseData2: an HTTP 401 sets it, any other error response clears it, and while
     * true parseData2 skips the call and invokes fail with null. That early exit comes first, so
     * after a 401 only setNoToken or a direct assignment clears it.
     */
    var noToken = false
    /**
     * Invoked by parseData2 when the HTTP status is 401, and again from the expiry dialog when the
     * body's errCode is 401; null means nothing runs.
     */
    var loginOutAction: (() -> Unit)? = null

    //初始化Service
    fun <Service> initService(service: Class<Service>) = ApiFactory.create(service)

    public fun <T> request(
            scope: CoroutineScope?,
            liveData: LiveData<Response<T>>,
            context: Context?,
            showLoading: Boolean,
            showErrorToast: Boolean,
            textLoadingDes: String?,
            cancelable: Boolean,
            owner: LifecycleOwner?,
            function: ((HttpErrorModel?) -> Unit)?,
            suc: (T) -> Unit
    ) {
        parseData(
                scope,
                liveData,
                context,
                showLoading,
                showErrorToast,
                textLoadingDes ?: "",
                cancelable,
                owner,
                function,
                suc
        )
    }

    /**
     * The form the callers use: the call's LiveData under one of several names, the loading flags,
     * the failure callback under one of several names and the success callback (also as trailing
     * lambda). Every name in a group means the same.
     */
    public fun <T> request(
            scope: CoroutineScope? = null,
            func: LiveData<Response<T>>? = null,
            context: Context? = null,
            showLoading: Boolean = false,
            owner: CoroutineScope? = null,
            requestStart: CoroutineScope? = null,
            requestNetCode: CoroutineScope? = null,
            lifecycleOwner: LifecycleOwner? = null,
            liveData: LiveData<Response<T>>? = null,
            call: LiveData<Response<T>>? = null,
            api: LiveData<Response<T>>? = null,
            request: LiveData<Response<T>>? = null,
            responseCall: LiveData<Response<T>>? = null,
            responseModel: LiveData<Response<T>>? = null,
            baseActivity: Context? = null,
            loadDialog: Context? = null,
            isShowLoading: Boolean = false,
            isLoading: Boolean = false,
            showDialog: Boolean = false,
            showProgress: Boolean = false,
            loadingMsg: String? = null,
            msg: String? = null,
            error: ((HttpErrorModel?) -> Unit)? = null,
            onError: ((HttpErrorModel?) -> Unit)? = null,
            onFail: ((HttpErrorModel?) -> Unit)? = null,
            onFailure: ((HttpErrorModel?) -> Unit)? = null,
            onFailed: ((HttpErrorModel?) -> Unit)? = null,
            fail: ((HttpErrorModel?) -> Unit)? = null,
            errcall: ((HttpErrorModel?) -> Unit)? = null,
            errorHandler: ((HttpErrorModel?) -> Unit)? = null,
            errorCallback: ((HttpErrorModel?) -> Unit)? = null,
            errorCallBack: ((HttpErrorModel?) -> Unit)? = null,
            errorCall: ((HttpErrorModel?) -> Unit)? = null,
            errorListener: ((HttpErrorModel?) -> Unit)? = null,
            errorBlock: ((HttpErrorModel?) -> Unit)? = null,
            errorAction: ((HttpErrorModel?) -> Unit)? = null,
            ignoreError: ((HttpErrorModel?) -> Unit)? = null,
            loadingCancel: ((HttpErrorModel?) -> Unit)? = null,
            success: ((T) -> Unit)? = null,
            onSuccess: ((T) -> Unit)? = null,
            successCall: ((T) -> Unit)? = null,
            callBack: ((T) -> Unit)? = null,
            callBacks: ((T) -> Unit)? = null,
            listener: ((T) -> Unit)? = null,
            done: ((T) -> Unit)? = null,
            get: ((T) -> Unit)? = null,
            block: ((T) -> Unit)? = null,
            resultFun: ((T) -> Unit)? = null,
            suc: ((T) -> Unit)? = null
    ) {
        // The first non-null LiveData in this order wins, so if func and call are both passed,
        // call is ignored. With none of them the method returns without any callback or loading
        // UI.
        val data = func ?: liveData ?: call ?: api ?: request ?: responseCall ?: responseModel ?: return
        // May stay null, in which case failures only produce parseData's toasts.
        val failFun = error ?: onError ?: onFail ?: onFailure ?: onFailed ?: fail ?: errcall ?: errorHandler
                ?: errorCallback ?: errorCallBack ?: errorCall ?: errorListener ?: errorBlock ?: errorAction
                ?: ignoreError ?: loadingCancel
        val sucFun = success ?: onSuccess ?: successCall ?: callBack ?: callBacks ?: listener ?: done ?: get
                ?: block ?: resultFun ?: suc
        // Scope and context fall back through their aliases the same way, and the dialog shows if
        // any of the five loading flags is true. The top popup is always off here.
        parseData(
                scope ?: owner ?: requestStart ?: requestNetCode,
                data,
                context ?: baseActivity ?: loadDialog,
                showLoading || isShowLoading || isLoading || showDialog || showProgress,
                false,
                loadingMsg ?: msg ?: "",
                true,
                lifecycleOwner,
                failFun
        ) {
            // Without any success alias a successful response is dropped silently.
            sucFun?.invoke(it)
        }
    }

    fun <Service> create(service: Class<Service>) = ApiFactory.create(service)

    fun <Service> getService(service: Class<Service>) = ApiFactory.create(service)

    /**
     * A service whose relative paths start below [path] of the server address.
     */
    fun <Service> createApi(path: String, service: Class<Service>): Service = ApiFactory.retrofit(path).create(service)

    fun instance() = this

    val retrofit: Retrofit
        get() = ApiFactory.retrofit()

    /**
     * The var noToken already compiles to a JVM setter setNoToken(boolean). Renaming this
     * function's JVM name avoids the platform declaration clash, so Java callers use changeNoToken
     * while Kotlin callers write setNoToken.
     */
    @JvmName("changeNoToken")
    fun setNoToken(noToken: Boolean) {
        this.noToken = noToken
    }

    /**
     * Observes what is posted on the LiveDataBus channel named after [cls].
     */
    fun <T> observe(cls: Class<T>, owner: LifecycleOwner, successFun: (T?) -> Unit) {
        // The key is the class's binary name, for example a.b.Foo or a.b.Outer$Inner for a nested
        // class, so every observer of the same class shares one channel.
        observe(cls.name, cls, owner, successFun)
    }

    fun <T> observe(key: String, cls: Class<T>, owner: LifecycleOwner, successFun: (T?) -> Unit) {
        LiveDataBus.with(key, cls).observe(owner) { successFun(it) }
    }

}

/**
 * fail 主要在 请求失败的时候 抛出 传递实体的错误信息
 */
inline fun <T : Any?> parseData(
    scope: CoroutineScope?,
    liveData: LiveData<Response<T>>,
    context: Context? = null,
    isShowDialog: Boolean = false,
    isShowTopDialog: Boolean = false,
    textLoadingDes: String = "",
    extraFlag: Boolean = true, owner: LifecycleOwner? = null,
    noinline fail: ((error: HttpErrorModel?) -> Unit)? = null,
     crossinline suc: (it: T) -> Unit
) {
    // An explicit owner wins; otherwise getNowOwnerOne supplies one. If both are null, nothing is
    // shown or observed and neither callback ever runs.
    val lifecycleOwner = owner ?: getNowOwnerOne()
    if (lifecycleOwner != null) {
        // LiveData.observe must run on the main thread, hence Dispatchers.Main. The job is on
        // GlobalScope, so cancelling the caller's scope does not stop it.
        GlobalScope.launch(Dispatchers.Main) {

            //加载弹框
            var dialog: LoadingDialog? = null
            if (isShowDialog) {
                // context must be non-null whenever isShowDialog is true.
                dialog = LoadingDialog(
                    context!!,
                    BaseApplication.application.getString(R.string.pls_waite)
                )
                dialog?.show()
            }

            //pop loading
            var netWorkLoadingView = if (isShowTopDialog) {
                // Kept in a var so the observer can drop it after dismissing; an empty
                // textLoadingDes falls back to the default text.
                NetWorkLoadingView(context!!).apply {
                    updateText(if (textLoadingDes.isNullOrEmpty()) "加载中" else textLoadingDes)
                    showPopupWindow()
                }
            } else null
            // The observer stays until owner is destroyed, so each emission repeats the dismiss
            // and callback steps. LiveData also delivers an already-set value right away.
            liveData.observe(lifecycleOwner) {

                if (isShowTopDialog) {
                    netWorkLoadingView?.dismiss()
                    netWorkLoadingView = null
                }

                if (isShowDialog) {
                    dialog!!.dismiss()
                }

                // isSuccessful is true only for codes 200 to 299; a null response goes to the else
                // branch and ends in fail(null).
                if (it?.isSuccessful == true) {
                    when (it.code()) {
                        200 -> {
                            // body() can be null, and the unchecked cast passes that null on to
                            // suc.
                            suc(it.body() as T)
                        }
                        480 -> {
                            val error =
                                JsonUtils.fromJson(
                                    it.errorBody()?.string(),
                                    HttpErrorModel::class.java
                                )
                            error?.let {
                                ToastUtils.show(it.errMsg)
                            }
                            fail?.invoke(error)
                        }
                        500 -> {
                            ToastUtils.show("服务端错误")
                        }
                        else -> {
                            // Other 2xx codes, for example 204, land here: a toast and neither
                            // callback.
                            ToastUtils.show("获取数据异常")
                        }
                    }
                } else {
                    if (it?.errorBody() != null) {
                        // The error body is parsed into HttpErrorModel. Its errMsg is toasted when
                        // parsing yields a model, and fail gets that model or null.
                        val error =
                            JsonUtils.fromJson(it.errorBody()?.string(), HttpErrorModel::class.java)
                        error?.let {
                            ToastUtils.show(it.errMsg)
                        }
                        fail?.invoke(error)
                    } else {
                        fail?.invoke(null)
                    }
                }
            }
        }
    } else {

        // Only a log line; the request's callbacks are never called in this case.
        LogUtils.log("lifecycleOwner is null")
    }

}
