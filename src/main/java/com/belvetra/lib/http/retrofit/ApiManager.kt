package com.belvetra.lib.http.retrofit

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.request.retrofit.HttpErrorModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.n_2

object ApiManager {
    /**
     * These live on a singleton object, so they are shared by every caller in the process.
     */
    var noToken = false
    var loginOutAction: (() -> Unit)? = null

    //初始化Service
    fun <Service> initService(service: Class<Service>) = ApiFactory.create(service)

    public fun <T> request(
            scope: CoroutineScope?,
            liveData: LiveData<n_2<T>>,
            context: Context? = null,
            showLoading: Boolean = false,
            showErrorToast: Boolean = false,
            textLoadingDes: String = "",
            cancelable: Boolean = true,
            owner: LifecycleOwner? = null,
            function: ((HttpErrorModel) -> Unit)? = null,
            suc: (T) -> Unit
    ) {
        // Arguments are passed by position, so parseData's parameter order must match this list.
        parseData(
                scope,
                liveData,
                context,
                showLoading,
                showErrorToast,
                textLoadingDes,
                cancelable,
                owner,
                function,
                suc
        )
    }

}
