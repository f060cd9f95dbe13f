/*
 * Retrofit endpoint declarations for user profile, identity check, credit score, wallet and user
 * search calls. Each returns LiveData wrapping the raw Retrofit Response, so callers observe it
 * and check status and body themselves, which needs a LiveData call adapter on the Retrofit
 * instance.
 */
package com.belvetra.sfb.api.service

import androidx.lifecycle.LiveData

import com.belvetra.mike.api.bean.BasePageModel
import com.belvetra.mike.api.bean.login.EmptyModel
import com.belvetra.mike.api.bean.msg.User
import com.belvetra.mike.api.bean.user.OtherUserModel
import com.belvetra.mike.api.bean.user.UserAuthModel
import com.belvetra.mike.api.bean.user.UserOrDmScoreListModel
import com.belvetra.sfb.api.bean.UserWalletInfoModel

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.GET
import retrofit2.http.Query

import retrofit2.Response

/**
 * Keeps Kotlin generic types in the Java signatures that Retrofit reads by reflection free of
 * wildcards.
 */
@JvmSuppressWildcards
interface FriendMsgService {
    @GET("api/user/idcard-recognize-info")
    fun getAuthStatus(): LiveData<Response<UserAuthModel>>

    /**
     * Retrofit still sends defaulted parameters, so a bare call asks for type 1 with empty channel
     * and version.
     */
    @GET("api/user/info")
    fun getUserInfo(
        @Query("type") type: Int = 1,
        @Query("channel") channel: String = "",
        @Query("version") version: String = "",
        @Query(" Client-Type") clientType: String = "android"
    ): LiveData<Response<OtherUserModel>>

    @GET("api/user/other-user-info")
    fun getUserInfoById(
        @Query("user_id") userId: String
    ): LiveData<Response<OtherUserModel>>

    @GET("api/user/search")
    fun searchUserById(@Query("user_id") userId: String): LiveData<Response<OtherUserModel>>

    /**
     * Paged call: page and limit have no defaults, so each caller must supply both.
     */
    @GET("api/credit_score/user/change-list")
    fun getUserScore(@Query("page") page: Int,
                     @Query("limit") limit: Int): LiveData<Response<UserOrDmScoreListModel>>

    /**
     * 亲密度
     */
    @GET("api/user/intimate/first-chat")
    fun qinmidu(@Query("user_id") userId: Long): LiveData<Response<EmptyModel>>

    /**
     * 查询用户钱包信息
     */
    @GET("api/user/wallet/info")
    fun queryUserWalletInfo(): LiveData<Response<UserWalletInfoModel>>

    @GET("api/user/fuzzy-search")
    fun searchUser(
        @Query("key") key: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): LiveData<Response<BasePageModel<User>>>

}
