/*
 * Declares Retrofit endpoints for the user center: red dots, sign-in and tasks, profile, ranks,
 * messages, reports and account deletion. Each returns LiveData of a Response, and calls typed
 * Void keep only the status code and headers. Several paths are shared with other service
 * interfaces, sometimes with a different HTTP method or body type. Changing one declaration
 * therefore does not change the others.
 */
package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.mike.api.bean.login.EmptyModel;
import com.belvetra.sfb.api.bean.CreditSocreList;
import com.belvetra.sfb.api.bean.MessageList;
import com.belvetra.sfb.api.bean.NameUseAge;
import com.belvetra.sfb.api.bean.Sfb;
import com.belvetra.sfb.api.bean.guide.NewerReward;
import com.belvetra.sfb.api.bean.guide.RoomUser;
import com.belvetra.sfb.api.bean.home.AvatarListModel;
import com.belvetra.sfb.api.bean.login.CoinAttentionModel;
import com.belvetra.sfb.api.bean.login.LoginUserModel;
import com.belvetra.sfb.api.bean.login.TaskDot;
import com.belvetra.sfb.api.bean.rank.ListRankModel;
import com.belvetra.sfb.api.bean.task.SignList;
import com.belvetra.sfb.api.bean.task.SignReword;
import com.belvetra.sfb.dialog.ReportList;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Response;

/**
 * <p>描述：用户中心<p>
 */
@JvmSuppressWildcards
public interface UserApi {

    /**
     * The same TaskDot model also holds the answer of getCoinToday.
     */
    @GET("api/common/red-dot")
    LiveData<Response<TaskDot>> checkTaskDot();

    @GET("api/task/gold-coin-detail")
    LiveData<Response<CoinAttentionModel>> getCoinDialogDetail();

    @GET("api/user/is-free-renaming")
    LiveData<Response<NameUseAge>> isFreeToChangeName();

    @GET("api/task/sign-in-details")
    LiveData<Response<SignList>> getSignTaskList();

    @POST("api/task/sign-in")
    LiveData<Response<SignReword>> singedNow(@Body Map<String, Object> params);

    @POST("api/user/supplementary-sign")
    LiveData<Response<Void>> useSignCard(@Body Map<String, Object> params);

    /**
     * Same path as InviteService.receiveAward.
     */
    @POST("api/task/receive-reward")
    LiveData<Response<Void>> getTaskReword(@Body Map<String, Object> params);

    /**
     * Returns no body, so callers learn only from the status code whether the trigger was
     * accepted.
     */
    @POST("api/task/task-trigger")
    LiveData<Response<Void>> taskComplete(@Body Map<String, Object> params);

    /**
     * A null child_class is left out of the query.
     */
    @GET("api/task/newbie-guide")
    LiveData<Response<NewerReward>> newerReward(@Query("child_class") String child_class);

    //获取默认头像
    @GET("api/common/avatar/list")
    LiveData<Response<AvatarListModel>> getDefaultAvatar();

    /**
     * 获取用户信息
     */
    @GET("api/user/info")
    LiveData<Response<LoginUserModel>> getUserInfo(@Query("user_id") String userId);

    /**
     * Same path as LoginService.updataUserInfo; the answer has no body.
     */
    @POST("api/user/set-user-info")
    LiveData<Response<Void>> updateUserInfo(@Body Map<String, Object> params);

    /**
     * Uses POST with a body, while CommonService.getCredit calls this path with GET and query
     * parameters.
     */
    @POST("api/user/credit-record")
    LiveData<Response<CreditSocreList>> getCreditRecord(@Body Map<String, Object> params);

    @GET("api/user/message/list")
    LiveData<Response<MessageList>> getEmailList();

    /**
     * 获取总榜
     */
    @GET("api/rank/user")
    LiveData<Response<ListRankModel>> getRankList(@Query("types") int types);

    /**
     * 获取魅力榜  wealth 财富榜 charm 魅力榜
     */
    @GET("api/rank/charm-wealth")
    LiveData<Response<ListRankModel>> getWRankList(@Query("rank_type") int rank_type, @Query("child_type") int child_type);

    /**
     * Same path as LoginService.clearAccount, which restricts the body map to string values.
     */
    @POST("api/user/del-account")
    LiveData<Response<EmptyModel>> deleteUser(@Body Map<String, Object> params);

    /**
     * 获取用户弹窗数据
     */
    @GET("api/user/glod-coin")
    LiveData<Response<TaskDot>> getCoinToday(@Query("user_id") String user_id);

    /**
     * 游戏内部举报
     */
    @POST("/api/report/user")
    LiveData<Response<Void>> reportTo(@Body Map<String, Object> params);

    /**
     * 游戏内部举报分类
     */
    @GET("/api/report/cat/list")
    LiveData<Response<ReportList>> reportToo();

    /**
     * 用户的金币和钻石
     */
    @GET("api/user/arena-info")
    LiveData<Response<Sfb>> userGold(@Query("user_id") long roomParticipationType);

    /**
     * A POST that takes no arguments, so the request carries no data from the caller.
     */
    @POST("api/user/sau-users")
    LiveData<Response<RoomUser>> userList();
}
