/*
 * Builds the OkHttp client and Retrofit instances for the app's HTTP services, and stamps each
 * outgoing request with auth and client headers. initRequestIp must run first, because it sets
 * baseUrl and creates mClient, which retrofit() and create() read. For a logged-in user with a
 * token-check callback installed, the first concurrent request starts the check. Later requests
 * register an OnRefreshListener and block on a latch until the callback's completion function
 * refreshes the token and releases them through parse.
 */
package com.belvetra.lib.http.request.retrofit

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.tencent.qcloud.core.http.HttpLoggingInterceptor
import com.belvetra.lib.http.retrofit.GsonConverterFactory
import com.belvetra.lib.tools.Logger
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.net.LiveDataCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object ApiFactory {

    const val TAG = "HTTP_MIKE"
    /**
     * Unset until initRequestIp runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClient: OkHttpClient
    /**
     * True while one request's token check is in flight; it is read and written only under the
     * mRefreshListenerList lock.
     */
    private var mIsRefreshing: Boolean = false

    /**
     * Receives a completion function and must call it once the check is done; requests waiting in
     * the interceptor stay blocked until then.
     */
    var tokenCheckCallBack: (((() -> Unit)) -> Unit)? = null

    var baseUrl = ""
    var token: String = ""
        get() {
            return field
        }
    private val mLoggingInterceptor: HttpLoggingInterceptor by lazy {
        val loggingInterceptor =
            HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun logException(e: Exception?, log: String?) {
                    Logger.d(TAG, log ?: "")
                }

                override fun logRequest(log: String?) {
                    Logger.d(TAG, log ?: "")
                }

                override fun logResponse(response: Response?, log: String?) {
                    Logger.d(TAG, log ?: "")
                }
            })
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        loggingInterceptor
    }
    /**
     * Holds the listeners of requests that arrived during a check, and also serves as the lock
     * guarding mIsRefreshing.
     */
    private val mRefreshListenerList: MutableList<OnRefreshListener> = mutableListOf()
    private fun newClient(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            // Blocks each request of a logged-in user until the token check has finished
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    tokenCheckCallBack?.let { tokenCheckCallBack ->
                        UserUtil.mUserInfo?.let {
                            val countDownLatch = CountDownLatch(1)
                            // The flag is checked and set under one lock, so of several concurrent
                            // requests only one starts the check and the rest queue a listener.
                            val startsCheck = synchronized(mRefreshListenerList) {
                                if (!mIsRefreshing) {
                                    mIsRefreshing = true
                                    true
                                } else {
                                    mRefreshListenerList.add(object : OnRefreshListener {
                                        override fun onRefresh(success: Boolean) {
                                            if (success) {
                                                // A waiter's latch opens only when it is notified
                                                // with success true.
                                                countDownLatch.countDown()
                                            }
                                        }

                                    })
                                    false
                                }
                            }
                            if (startsCheck) {
                                // The token is updated before waiters are released, so they send
                                // the new value.
                                tokenCheckCallBack {
                                    refreshToken()
                                    // Resetting and notifying under the same lock keeps a request
                                    // from queuing its listener after the list was drained and
                                    // then missing the notification.
                                    synchronized(mRefreshListenerList) {
                                        mIsRefreshing = false
                                        triggerRefreshListener(true)
                                    }
                                    countDownLatch.countDown()
                                }
                            }
                            // Blocks the OkHttp calling thread. The starter's own latch opens from
                            // the completion lambda, or at once if the callback already ran it
                            // synchronously.
                            countDownLatch.await()
                            return parse(chain)
                        }
                    }
                    return parse(chain)
                }
            })
        }.build()
    }

    /**
     * Runs with the lock held; clearing afterwards means each listener fires once per check.
     */
    private fun triggerRefreshListener(success: Boolean) {
        mRefreshListenerList.forEach {
            it.onRefresh(success)
        }
        mRefreshListenerList.clear()
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit().create(clazz)
    }

    /**
     * The services answer LiveData<Response<T>> or Deferred; [path] is added to baseUrl.
     */
    fun retrofit(path: String = ""): Retrofit {
        // A new Retrofit is built on every call, all sharing mClient; Retrofit tries the LiveData
        // adapter factory before the coroutine one because it was added first.
        return Retrofit.Builder()
            .baseUrl(baseUrl + path)
            .client(mClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    fun initRequestIp(ip: String) {
        baseUrl = ip
        mClient = newClient()
    }

    fun initTokenErrorCallBack(call: ((() -> Unit)) -> Unit) {
        tokenCheckCallBack = call
    }

    /**
     * header() replaces any value of the same name already set on the request, so these four
     * values override the caller's.
     */
    fun parse(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header(
                "Authorization", token
            )
            .header("Client-Type", "android")
            .header("Content-Type", "application/json")
            .header("region", "cn-hz")
            .build()
        return chain.proceed(builder)
    }

    fun refreshToken() {
        // With no user info the safe call yields null, and toString turns that into the text
        // "null".
        token = UserUtil.mUserInfo?.token.toString()
    }

    interface OnRefreshListener {
        fun onRefresh(success: Boolean)
    }
}
