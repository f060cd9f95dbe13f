package id

import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.http.retrofit.GsonConverterFactory
import com.belvetra.sfb.net.LiveDataCallAdapterFactory
import retrofit2.Retrofit

/**
 * Makes the app's Retrofit services on the server address that HttpInitUtil chose (initIp), with
 * ApiFactory's OkHttp client and headers and the LiveData call adapter. get and getService are
 * other names for create.
 */
class ServiceLocator private constructor() {

    private var retrofit: Retrofit? = null

    fun initIp(ip: String) {
        retrofit = Retrofit.Builder()
            .baseUrl(ip)
            .client(ApiFactory.mClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit!!.create(service)

    fun <T> get(service: Class<T>): T = create(service)

    fun <T> getService(service: Class<T>): T = create(service)

    /** Forgets the address; initIp must run again before the next create. */
    fun reset() {
        retrofit = null
    }

    companion object {
        private val locator = ServiceLocator()

        @JvmStatic
        fun getInstance() = locator

        @JvmStatic
        fun instance() = locator
    }
}
