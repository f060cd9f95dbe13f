package com.belvetra.lib.http.retrofit

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import com.belvetra.lib.nowOwnerOne
import com.belvetra.lib.tools.ToastUtils
import com.belvetra.lib.view.LoadingDialog
import com.belvetra.lib.view.NetWorkLoadingView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import json.JsonUtils
import logging.LogUtils
import retrofit2.Response
import res.AppResources

/**
 * fail 主要在 请求失败的时候 抛出 传递实体的错误信息
 */
inline fun <reified T : Any?> parseData(
    scope: CoroutineScope?,
    liveData: LiveData<Response<T?>>,
    context: Context? = null,
    isShowDialog: Boolean = false,
    isShowTopDialog: Boolean = false,
    textLoadingDes: String = "",
    extraFlag: Boolean = true, owner: LifecycleOwner? = null,
    noinline fail: ((error: HttpErrorModel?) -> Unit)? = null,
     crossinline suc: (it: T?) -> Unit
) {
    // If neither owner nor nowOwnerOne is available, nothing is observed, and neither suc nor fail
    // ever runs.
    val lifecycleOwner = owner ?: nowOwnerOne
    if (lifecycleOwner != null) {
        // LiveData.observe must be called on the main thread, so the whole block runs on
        // Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {

            //加载弹框
            var dialog: LoadingDialog? = null
            if (isShowDialog) {
                // context must be non-null whenever isShowDialog or isShowTopDialog is true, or
                // the !! throws.
                dialog = LoadingDialog(
                    context!!,
                    BaseApplication.application.getString(AppResources.string.pls_waite)
                )
                dialog?.show()
            }

            //pop loading
            var netWorkLoadingView = if (isShowTopDialog) {
                NetWorkLoadingView(context!!).apply {
                    updateText(if (textLoadingDes.isNullOrEmpty()) "加载中" else textLoadingDes)
                    showPopupWindow()
                }
            } else null
            // Loading views are dismissed before any callback, so they close even when suc or fail
            // throws.
            liveData.observe(lifecycleOwner) {

                if (isShowTopDialog) {
                    netWorkLoadingView?.dismiss()
                    netWorkLoadingView = null
                }

                if (isShowDialog) {
                    dialog!!.dismiss()
                }

                // Only code 200 reaches suc. Any other 2xx, such as 204, just shows a toast and
                // calls no callback.
                if (it?.isSuccessful == true) {
                    when (it.code()) {
                        200 -> {
                            suc(it.body())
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
                            ToastUtils.show("获取数据异常")
                        }
                    }
                } else {
                    // The error body is read once. fail gets null when it is absent or cannot be
                    // parsed, and the toast shows only for a parsed model.
                    if (it?.errorBody() != null) {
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

        LogUtils.log("lifecycleOwner is null")
    }

}
