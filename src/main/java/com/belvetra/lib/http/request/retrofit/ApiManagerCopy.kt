/*
 * Runs one Retrofit Deferred call in a coroutine on the main thread and turns its outcome into
 * callbacks and toasts. request may run the token check and show a loading dialog, then awaits the
 * call on the IO dispatcher. It hands a 2xx body to suc, or parses the error body into
 * HttpErrorModel for fail. Exceptions, including ones thrown from suc or fail, cancel the dialog,
 * are logged and mapped to a toast before fail is called. Services come from ApiFactory.create, so
 * ApiFactory.initRequestIp must have run.
 */
package com.belvetra.lib.http.request.retrofit

import android.app.ProgressDialog
import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.model.Constants
import com.belvetra.lib.toast
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.lib.view.LoadingDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogUtils
import com.belvetra.sfb.R
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

object ApiManagerCopy {
    /**
     * Separate from ApiFactory's callback: this one takes no argument and is invoked before each
     * request of a logged-in user.
     */
    private var tokenCheckCallBack: (() -> Unit)? = null

    fun <Service> initService(service: Class<Service>): Service {
        return ApiFactory.create(service)
    }

    fun initTokenErrorCallBack(call: () -> Unit) {
        tokenCheckCallBack = call
        // Only touches the Constants object so that it gets initialized
        Constants
    }

    /**
     * With no scope, the job is launched in GlobalScope and is not cancelled with any caller.
     * context must be non-null whenever isShowDialog is true, because of the !! on it.
     */
    fun <T> request(
        scope: CoroutineScope?,
        deferred: Deferred<Response<T>>,
        context: Context? = null,
        isShowDialog: Boolean = false,
        fail: ((HttpErrorModel?) -> Unit)? = null,
        suc: (T) -> Unit
    ) {
        var dialog: ProgressDialog? = null
        (scope ?: GlobalScope).launch(Dispatchers.Main) {
            if (tokenCheckCallBack != null) {
                UserUtil.mUserInfo?.let {
                    // Runs synchronously on the main thread before the call is awaited.
                    tokenCheckCallBack?.invoke()
                }
            }
            try {

                if (isShowDialog) {
                    dialog = LoadingDialog(
                        context!!,
                        BaseApplication.application.getString(R.string.pls_waite)
                    ).apply {
                        show()
                    }
                }

                // Waits for the result on the IO dispatcher; the code after it resumes on Main.
                val response = withContext(Dispatchers.IO) {
                    deferred.await()
                }

                if (isShowDialog) {
                    dialog!!.dismiss()
                }
                // The Throwable is only created, never thrown
                response ?: Throwable(
                    BaseApplication.application.getString(R.string.data_is_null)
                )

                // isSuccessful means a status code from 200 to 299.
                if (response.isSuccessful) {
                    suc(response.body() as T)
                } else {
                    // A non-2xx reply's error body is read as JSON; its errMsg is toasted only
                    // when a model is parsed.
                    val string = response.errorBody()!!.string()
                    val model: HttpErrorModel? = Gson().fromJson(string, HttpErrorModel::class.java)
                    model?.let { ToastUtils.show(it.errMsg) }
                    fail?.invoke(model)
                }
            } catch (e: Exception) {
                dialog?.cancel()
                // Cancellation is rethrown so the coroutine ends as cancelled instead of being
                // reported as a failure; the dialog has already been cancelled above.
                if (e is CancellationException) throw e
                e.printStackTrace()
                LogUtils.logError(e.toString())
                with(BaseApplication.application) {
                    // For example, a read exceeding ApiFactory's 10-second read timeout arrives as
                    // SocketTimeoutException and shows request_time_out.
                    when (e) {
                        is ConnectException -> {
                            // A ConnectException shows one of two messages depending on
                            // NetworkUtils.isConnected().
                            if (NetworkUtils.isConnected()) {
                                toast(R.string.network_error)
                            } else {
                                toast(R.string.network_not)
                            }
                        }
                        is SocketTimeoutException -> {
                            toast(R.string.request_time_out)
                        }
                        is JsonParseException -> {
                            toast(R.string.data_parse_error)
                        }
                        else -> {
                            toast(R.string.request_fail_retry)
                        }
                    }
                }
                // fail receives a new HttpErrorModel that carries the caught exception.
                fail?.invoke(HttpErrorModel(0,"","",e))
            }
        }
    }
}
