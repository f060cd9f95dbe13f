/*
 * Keeps the logged-in user in memory in mUserInfo and persists it as a Gson JSON string under
 * DataStoreKey.USERINFO. saveUserInfo stamps an absolute timeout before writing, and
 * getCacheUserInfo reloads the JSON through a callback and refills the in-memory copy.
 * clearUserInfo blanks the stored string and resets two expiry prefs to zero.
 */
package com.belvetra.lib.tools.user

import prefs.PrefsUtil
import com.google.gson.Gson
import com.belvetra.lib.datastore.DataStoreKey
import com.belvetra.lib.datastore.DataStoreUtil

/**
 * 用户信息封装
 */

object UserUtil {

    var mUserInfo: UserInfoBean? = null

    /**
     * 清除缓存的用户信息
     */
    fun clearUserInfo() {
        DataStoreUtil.save(DataStoreKey.USERINFO, "")
        PrefsUtil.put<Long>(DataStoreKey.UPDATE_EXPIRED_SECOND,0L)
        PrefsUtil.put<Long>(DataStoreKey.UPDATE_REFRESH_TIME,0L)
        mUserInfo = null
    }

    /**
     * 从缓存获取用户信息
     */
    fun getCacheUserInfo(action: (UserInfoBean?) -> Unit) {
        // An empty stored string means no user, so the callback gets null and mUserInfo keeps its
        // previous value.
        DataStoreUtil.get(null, DataStoreKey.USERINFO, "") { value ->
            if (value.isNotEmpty()) {
                val bean = Gson().fromJson(value, UserInfoBean::class.java)
                bean?.let { user ->
                    mUserInfo = user
                    action(user)
                } ?: let {
                    action(null)
                }
            } else {
                action(null)
            }

        }
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(user: UserInfoBean) {
        mUserInfo = user
        //过期时间是从 登录时开始算起,过期秒数+登录时间 = 真正的过期时间
        updataTokenRefreshTime()
        DataStoreUtil.save(DataStoreKey.USERINFO, Gson().toJson(mUserInfo))
    }

    fun updataTokenRefreshTime(){
        mUserInfo?.let {
            // Turns the relative refresh_expire seconds into an absolute epoch-second deadline,
            // e.g. now 1000 plus 600 gives 1600.
            it.timeout_time = System.currentTimeMillis()/1000 + it.refresh_expire
        }
    }


    fun updataUserInfo(call: () -> Unit){
        // Persists whatever mUserInfo currently holds without recomputing timeout_time, so callers
        // change it first.
        DataStoreUtil.save(DataStoreKey.USERINFO, Gson().toJson(mUserInfo))
        call()
    }

}
