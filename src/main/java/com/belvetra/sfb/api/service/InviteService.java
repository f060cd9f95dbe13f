/*
 * Declares Retrofit endpoints for invite info, invite-code binding, a paged assistance list and
 * reward claiming, each delivered as LiveData of a Response.
 */
package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.sfb.api.bean.BindCode;
import com.belvetra.sfb.api.bean.HelpFriendList;
import com.belvetra.sfb.api.bean.InviteInfo;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Response;

@JvmSuppressWildcards
public interface InviteService {


    @GET("api/user/invite/info")
    LiveData<Response<InviteInfo>> inviteInfo();

    @POST("api/user/bind/invite-code")
    LiveData<Response<BindCode>> bindCode(@Body Map<String, Object> params);

    /**
     * Pages by page number and per-page limit.
     */
    @GET("api/user/invite/assistance/list")
    LiveData<Response<HelpFriendList>> getHelpList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Same path as UserApi.getTaskReword; with Void, only the status code reports the outcome.
     */
    @POST("api/task/receive-reward")
    LiveData<Response<Void>> receiveAward(@Body Map<String, Object> params);

}
