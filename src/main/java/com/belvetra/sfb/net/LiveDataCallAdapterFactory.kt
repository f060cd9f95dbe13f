/*
 * Lets Retrofit service methods return LiveData by wrapping each Call in a LiveData that enqueues
 * it the first time an observer becomes active, not when the method is invoked. The factory reads
 * the declared return type and picks an adapter. LiveData<Response<X>> delivers the whole
 * Response, while any other LiveData<X> delivers only the body. A transport failure posts null and
 * publishes a NetParseException on the default EventBus.
 */
package com.belvetra.sfb.net

import androidx.lifecycle.LiveData
import retrofit2.Callback
import com.belvetra.lib.http.retrofit.NetParseException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) {
            // Returning null tells Retrofit that this factory does not handle the type, so the
            // other registered factories are tried.
            return null
        }
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>")
        }
        // For example, LiveData<Response<User>> gives Response<User>, whose own argument User
        // becomes the body type. LiveData<User> gives User directly.
        val observableType = getParameterUpperBound(0, returnType)
        val rawObservableType = getRawType(observableType)
        return if (rawObservableType == Response::class.java) {
            val bodyType = getParameterUpperBound(0, observableType as ParameterizedType)
            ResponseCallAdapter<Any>(bodyType)
        } else {
            BodyCallAdapter<Any>(observableType)
        }
    }


    class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<T>> {

        /**
         * Retrofit uses this type to choose the converter that deserializes the body.
         */
        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<T>): LiveData<T> {
            return object : LiveData<T>() {
                /**
                 * The flag belongs to each LiveData instance, so observers that detach and
                 * reattach do not enqueue the call again. A Retrofit Call cannot be enqueued twice
                 * anyway.
                 */
                val mStarted = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // Enqueue the call only on the first activation
                    if (mStarted.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<T> {
                            override fun onResponse(call: Call<T>, response: Response<T>) {
                                val body = response.body()
                                // body() is null for non-2xx responses, so observers also get null
                                // in that case, but no EventBus event is posted.
                                postValue(body)
                            }

                            override fun onFailure(call: Call<T>, t: Throwable) {
                                // Failures reach observers as a null value, and the cause is
                                // wrapped in NetParseException for EventBus.
                                val exception = NetParseException()
                                exception.error = t
                                EventBus.getDefault().post(exception)
                                postValue(null)
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Same lifecycle as BodyCallAdapter, but it emits the full Response so that observers can read
     * the status code, headers and error body.
     */
    class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, LiveData<Response<T>>> {

        override fun responseType(): Type {
            return responseType
        }

        override fun adapt(call: Call<T>): LiveData<Response<T>> {
            return object : LiveData<Response<T>>() {
                val mStarted = AtomicBoolean(false)

                override fun onActive() {
                    super.onActive()
                    // Enqueue the call only on the first activation
                    if (mStarted.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<T> {
                            override fun onResponse(call: Call<T>, response: Response<T>) {
                                // HTTP error codes arrive here as well, because only transport or
                                // conversion failures reach onFailure.
                                postValue(response)
                            }

                            override fun onFailure(call: Call<T>, t: Throwable) {
                                val exception = NetParseException()
                                exception.error = t
                                EventBus.getDefault().post(exception)
                                // Observers of LiveData<Response<T>> must null-check, since a
                                // failure yields null rather than a Response.
                                postValue(null)
                            }
                        })
                    }
                }
            }
        }
    }
}
