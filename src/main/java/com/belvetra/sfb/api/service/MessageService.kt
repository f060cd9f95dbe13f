/*
 * Retrofit endpoints for follow, fan, friend and blacklist lists and for follow and block actions,
 * each returning LiveData of the raw Response. Most list calls page with page and limit; the
 * friend and blacklist lists instead take a caller-built query map whose values Retrofit sends
 * without encoding them again. The follow and block actions post a map that the converter
 * serializes as the request body, and they expect no body back.
 */
package com.belvetra.sfb.api.service

import androidx.lifecycle.LiveData

import com.belvetra.mike.api.bean.msg.MsgUserModel
import com.belvetra.mike.api.bean.msg.UserCountModel

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import retrofit2.Response

@JvmSuppressWildcards
interface MessageService {
    /**
     * 关注用户列表
     */
    @GET("api/user/follow-list")
    fun getFollow(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("is_online") isOnline: Int,
    ): LiveData<Response<MsgUserModel>>
    /**
     * Unlike getFollow, this endpoint takes no online filter.
     */
    @GET("api/user/following-list")
    fun getFollowNew(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): LiveData<Response<MsgUserModel>>

    @GET("api/user/fans-list")
    fun getFans(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("is_online") isOnline: Int,
    ): LiveData<Response<MsgUserModel>>

    @GET("api/user/follower-list")
    fun getFansNew(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): LiveData<Response<MsgUserModel>>

    /**
     * A leading slash resolves against the host root and drops any path in the base URL; the same
     * holds for the other slash-prefixed paths here.
     */
    @GET("/api/user/follower/new/num")
    fun getNewFanCount(): LiveData<Response<FansNum>>

    /**
     * No body is expected, so success shows only in the Response status.
     */
    @POST("/api/user/follower/new/read")
    fun readNewFanCount(): LiveData<Response<Void?>>

    /**
     * 好友列表
     */
    @GET("api/user/friend/list")
    fun getFriend(
        @QueryMap(encoded = true) map: Map<String, Any>
    ): LiveData<Response<MsgUserModel>>


    /**
     * 黑名单列表
     */
    @GET("/api/user/blacklist/list")
    fun getBlankList(
        @QueryMap(encoded = true) map: Map<String, Any>
    ): LiveData<Response<MsgUserModel>>

    @POST("/api/user/un-follow")
    fun unFollowUser(
        @Body map: Map<String, Any>
    ): LiveData<Response<Void?>>

    @POST("api/user/follow")
    fun followUser(
        @Body map: Map<String, Any>
    ): LiveData<Response<Void?>>

    @POST("/api/user/blacklist/add")
    fun addBlankUser(
        @Body map: Map<String, Any>
    ): LiveData<Response<Void?>>

    @POST("/api/user/blacklist/delete")
    fun removeBlankUser(
        @Body map: Map<String, Any>
    ): LiveData<Response<Void?>>

    /**
     * is_online is sent as 0 when the caller leaves it out.
     */
    @GET("api/user/relation-statistics")
    fun getFriendCount(
        @Query("is_online") isOnline: Int = 0
    ): LiveData<Response<UserCountModel>>

    /**
     * 好友推荐
     *
     * @return [MsgUserModel]
     */
    @GET("api/user/recommend/list")
    fun recommendList(): LiveData<Response<MsgUserModel>>
}
