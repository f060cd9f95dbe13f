/*
 * Retries a request once with a fresh token after the server answers 401. On a 401, intercept
 * checks the stored refresh window with inTime. If the window has passed, it calls silenceLogin,
 * which logs in again by device ID and saves the new token and times to UserUtil, ApiFactory and
 * PrefsUtil; otherwise it reuses the current token. The mTokenExpired flag lets only one caller
 * run the login, and both methods are synchronized on the interceptor instance.
 */
package com.belvetra.sfb.net.interceptor

import prefs.PrefsUtil
import android.util.Log
import com.belvetra.lib.base.BaseApplication
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.http.request.retrofit.ApiFactory
import com.belvetra.lib.tools.DeviceUtils
import com.belvetra.lib.tools.user.UserInfoBean
import com.belvetra.lib.tools.user.UserUtil
import com.belvetra.sfb.api.service.LoginService
import id.ServiceLocator
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** 用于刷新token等的拦截器 */
class UnAuthorizedInterceptor : Interceptor {
  /**
   * Set by the caller that wins the login and cleared by intercept after every 401, so the next
   * 401 may log in again.
   */
  private val mTokenExpired = AtomicBoolean()

  /** 是否在有效时间里边 */
  private fun inTime(): Boolean {
    // Example: refresh time 1,000,000 ms and expiry 3600 s give 1,000,000 + 3,600,000 − 1000 =
    // 4,599,000 ms, so the token counts as valid only while now is below that. With neither key
    // stored, both default to 0 and the result is −1000, which always forces a login.
    val updataRefreshTime =
        PrefsUtil.get(DataStoreKey.UPDATE_REFRESH_TIME, 0L).toLong() +
            PrefsUtil.get(DataStoreKey.UPDATE_EXPIRED_SECOND, 0L).toLong() * 1000 -
            1000
    return updataRefreshTime > System.currentTimeMillis()
  }

  /** silent login */
  @Synchronized
  private fun silenceLogin(): String? {
    // Only the caller that flips the flag from false to true sends the login request; any other
    // caller takes the else branch and gets the current token.
    if (mTokenExpired.compareAndSet(false, true)) {
      val service = ServiceLocator.instance().create(LoginService::class.java)
      // 参数
      val params = HashMap<String, Any>()
      // 设备ID
      val deviceId = DeviceUtils.getDeviceId(BaseApplication.application)
      params["device_id"] = deviceId
      try {
        val response: retrofit2.Response<UserInfoBean> = service.silentLogin(params).execute()
        val silentData = response.body()
        // A non-200 code or an empty body falls through to return null, and the original 401
        // response is returned.
        if (response.code() == 200 && silentData != null) {
          // 存储Token、过期时间、刷新时间
          UserUtil.mUserInfo?.token = silentData.token
          UserUtil.mUserInfo?.expire = silentData.expire
          UserUtil.mUserInfo?.refresh_expire = silentData.refresh_expire
          ApiFactory.token = silentData.token
          UserUtil.updataTokenRefreshTime() // token 失效 刷新过期时间
          // 主动请求最新数据
          UserUtil.updataUserInfo { }
          // Saving the expiry and the current time starts a new window for inTime.
          PrefsUtil.put(DataStoreKey.UPDATE_EXPIRED_SECOND, silentData.expire)
          PrefsUtil.put(DataStoreKey.UPDATE_REFRESH_TIME, System.currentTimeMillis())
          return silentData.token
        }
      } catch (e: IOException) {
        // Only IOException is caught here; it is logged and the method returns null. Other
        // exceptions propagate to the caller.
        Log.e("silenceLogin", "silent login error: ${e.message}")
      }
    } else {
      // 执行串行等待，钥匙被别的拿走后会执行这里
      return UserUtil.mUserInfo?.token
    }
    return null
  }

  @Synchronized
  override fun intercept(chain: Interceptor.Chain): Response {
    val response: Response = chain.proceed(chain.request())
    if (response.code == 401) {
      // 令牌失效
      // 自动在静默登录 给新的token去请求之前的request
      val newToken = if (!inTime()) silenceLogin() else UserUtil.mUserInfo?.token // 尝试登录获取凭证
      mTokenExpired.set(false)
      if (null != newToken) {
        // The raw token replaces any earlier Authorization header, with no scheme prefix added.
        val newRequest: Request = chain.request().newBuilder().header("Authorization", newToken).build()
        // The 401 response is closed before the second proceed so its connection is released.
        response.close()
        return chain.proceed(newRequest)
      }
    }
    return response
  }
}
