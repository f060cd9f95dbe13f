package com.belvetra.lib.http.retrofit

import android.content.Context
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import retrofit2.n_2

object ApiManagerCopy2 {

    /**
     * These are separate from ApiManager's fields of the same name; setting one does not set the
     * other.
     */
    var noToken = false
    var loginOutAction: (() -> Unit)? = null

    //初始化Service
    public fun <Service> initService(service: Class<Service>) = ApiFactory.create(service)

    /**
     * Takes a Deferred where request takes LiveData, and has no LifecycleOwner parameter.
     */
    public fun <T> request2(
            scope: CoroutineScope?,
            deferred:Deferred<n_2<T>>,
            context: Context? = null,
            showLoading: Boolean = false,
            showErrorToast: Boolean = false,
            textLoadingDes: String = "",
            cancelable: Boolean = true,
            function: ((HttpErrorModel) -> Unit)? = null,
            suc:(T) -> Unit
    ) {
        parseData2(
                scope,
                deferred,
                context,
                showLoading,
                showErrorToast,
                textLoadingDes,
                cancelable,
                function,
                suc
        )
    }

}
