/*
 * Declares the Retrofit HTTP endpoints that the app uses for voice rooms: creating and joining
 * rooms, matching, readiness, mic control, kicking and exiting. It also covers the turn actions of
 * the api/game/sothebys game, the script-room role flow and fetching an Agora RTC token. Every
 * method returns LiveData wrapping a Retrofit Response, so the Retrofit instance needs a call
 * adapter that can produce LiveData. Most POSTs send an untyped Map as the body through the
 * configured converter, and GETs put their arguments in the query string. joinRoom and
 * audienceRoom post to the same path, so only the keys the caller places in the map tell the
 * server which kind of join is meant.
 */
package com.belvetra.mike.api.service;

import androidx.lifecycle.LiveData;

import com.tencent.qcloud.tim.uikit.im.util.bean.room.GameDetailModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomDetailModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomIdModel;
import com.tencent.qcloud.tim.uikit.im.util.bean.room.RoomUserStatusModel;
import com.belvetra.mike.api.bean.BasePageModel;
import com.belvetra.mike.api.bean.login.EmptyModel;
import com.belvetra.mike.api.bean.scriptroom.BeginnerScriptRoomModel;
import com.belvetra.mike.api.bean.scriptroom.CreateRoomModel;
import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel;
import com.belvetra.mike.api.bean.scriptroom.ScriptRoomListModel;
import com.belvetra.mike.api.bean.scriptroom.TokenModel;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import retrofit2.Response;

/**
 * Callers get the whole Response rather than just the body, so they must check the status code
 * themselves; for Response<Void> methods the body carries no parsed payload, and Object results
 * come back in whatever shape the converter builds. Paths that begin with a slash resolve against
 * the host root, and any path segment in the base URL is dropped, while the other paths are
 * appended to the base URL. For example, getRoomDetail(12, 3) issues GET
 * api/room/detail?room_id=12&seq=3 relative to the base URL. Room ids are typed as int, long or
 * String depending on the method.
 */
@JvmSuppressWildcards
public interface ScriptRoomApi {
    /**
     * 创建房间
     */
    @POST("api/room/create")
    @NotNull
    LiveData<Response<CreateRoomModel>> createRoom(@Body @NotNull Map<String, Object> map);

    /**
     * 开始第二轮游戏
     */
    @POST("api/room/create-sau")
    @NotNull
    LiveData<Response<CreateRoomModel>> startRound2();

    /**
     * 加入房间
     */
    @POST("api/room/join-wait")
    @NotNull
    LiveData<Response<JoinRoomModel>> joinRoom(@Body @NotNull Map<String, Object> map);


    /**
     * 观众加入房间
     */
    @POST("api/room/join-wait")
    @NotNull
    LiveData<Response<JoinRoomModel>> audienceRoom(@Body @NotNull Map<String, Object> map);
    /**
     *
     *评价：好评或差评
     */
    @POST("api/user/old-with-new/evaluate")
    @NotNull
    LiveData<Response<Void>> goodsOrDown(@Body @NotNull Map<String, Object> map);

    /**
     * 房间开始匹配
     */
    @POST("api/room/match-play")
    @NotNull
    LiveData<Response<RoomIdModel>> roomOutStartMatch(@Body @NotNull Map<String, Object> map);

    /**
     * 快速加入房间
     */
    @POST("/api/room/quick-join")
    @NotNull
    LiveData<Response<JoinRoomModel>> faseJoinRoom(@Body @NotNull Map<String, Object> map);

    /**
     * 请求匹配
     */
    @POST("api/room/start-match")
    @NotNull
    LiveData<Response<Void>> startRoomMatch(@Body @NotNull Map<String, Object> map);

    /**
     * 取消请求匹配
     */
    @POST("api/room/cancel-match")
    @NotNull
    LiveData<Response<Void>> cancelRoomMatch(@Body @NotNull Map<String, Object> map);

    /**
     * 返回大厅
     */
    @POST("/api/script-room/return-hall")
    @NotNull
    LiveData<Response<Object>> returnHall(@Body @NotNull Map<String, Object> map);

    /**
     * 获取房间详情
     */
    @GET("api/room/detail")
    @NotNull
    LiveData<Response<RoomDetailModel>> getRoomDetail(@Query("room_id") int roomId, @Query("seq") int sequence);

    /**
     * 大厅房间列表
     *
     */
    @GET("api/room/list")
    @NotNull
    LiveData<Response<BasePageModel<ScriptRoomListModel>>> getRoomList(@QueryMap @NotNull Map<String, Object> map);


    /**
     * 更新房间
     */
    @POST("api/room/update")
    @NotNull
    LiveData<Response<Void>> updateRoom(@Body @NotNull Map<String, Object> map);

    /**
     * 检查用户状态
     */
    @GET("api/user/status")
    @NotNull
    LiveData<Response<RoomIdModel>> checkUserStatus();

    /**
     * 申请解散游戏
     */
    @POST("api/game/apply-disband")
    @NotNull
    LiveData<Response<Void>> disBand(@Body @NotNull Map<String, Object> map);

    /**
     * 解散游戏确认
     */
    @POST("api/game/disband-confirm")
    @NotNull
    LiveData<Response<Void>> disBandAgress(@Body @NotNull Map<String, Object> map);

    /**
     * 离开房间
     */
    @POST("api/room/exit")
    @NotNull
    LiveData<Response<Void>> exitScriptRoom(@Body @NotNull Map<String, Object> map);

    /**
     * 踢出房间
     */
    @POST("/api/room/kick")
    @NotNull
    LiveData<Response<Void>> kickOutRoom(@Body @NotNull Map<String, Object> map);

    /**
     * 获取游戏详情
     */
    @GET("api/game/sothebys/detail")
    @NotNull
    LiveData<Response<GameDetailModel>> getGameDetail(@Query("room_id") int roomId);

    /**
     * 游戏  确认
     */
    @POST("api/game/sothebys/confirm")
    @NotNull
    LiveData<Response<Void>> confirm(@Body @NotNull Map<String, Object> map);

    /**
     * 取消托管
     */
    @POST("api/game/sothebys/un-deposit")
    @NotNull
    LiveData<Response<Void>> cancelHosting(@Body @NotNull Map<String, Object> map);

    /**
     * 贷款
     */
    @POST("api/game/sothebys/loan")
    @NotNull
    LiveData<Response<Void>> loan(@Body @NotNull Map<String, Object> map);

    /**
     * 出牌
     */
    @POST("api/game/sothebys/play-cards")
    @NotNull
    LiveData<Response<Void>> putCard(@Body @NotNull Map<String, Object> map);

    /**
     * 出价
     */
    @POST("api/game/sothebys/offer-price")
    @NotNull
    LiveData<Response<Void>> putPrice(@Body @NotNull Map<String, Object> map);

    /**
     * 弃牌
     */
    @POST("api/game/sothebys/pass")
    @NotNull
    LiveData<Response<Void>> putPass(@Body @NotNull Map<String, Object> map);

    /**
     * 关闭用户的麦
     */
    @POST("api/room/mai-closed")
    @NotNull
    LiveData<Response<Void>> closeUserMic(@Body @NotNull Map<String, Object> map);

    /**
     * 取消关闭用户的麦
     */
    @POST("api/room/un-mai-closed")
    @NotNull
    LiveData<Response<Void>> cancelCloseUserMic(@Body @NotNull Map<String, Object> map);

    /**
     * 请求上麦
     */
    @POST("api/room/up-pos")
    @NotNull
    LiveData<Response<Void>> popOnPos(@Body @NotNull Map<String, Object> map);

    /**
     * 房间准备
     */
    @POST("/api/room/ready")
    @NotNull
    LiveData<Response<Void>> ready(@Body @NotNull Map<String, Object> map);

    /**
     * 取消准备
     */
    @POST("/api/room/unready")
    @NotNull
    LiveData<Response<Void>> unReady(@Body @NotNull Map<String, Object> map);

    /**
     * 搜索房间
     */
    @GET("/api/room/search")
    @NotNull
    LiveData<Response<ScriptRoomListModel>> searchRoomDetail(@Query("room_id") @NotNull String roomId);

    /**
     * 获取房间用户状态
     */
    @GET("api/script-room/user-room-status")
    @NotNull
    LiveData<Response<RoomUserStatusModel>> getRoomUserStatus(@Query("room_id") long roomId);

    /**
     * 获取声网Token
     */
    @GET("api/common/agora/rtc-token")
    @NotNull
    LiveData<Response<TokenModel>> getAgoraToken(@QueryMap @NotNull Map<String, Object> map);

    /**
     * 填充机器人
     */
    @POST("api/room/fill-robot")
    @NotNull
    LiveData<Response<Void>> fillRobot(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  选择剧本
     */
    @POST("/api/script-room/choice-script")
    @NotNull
    LiveData<Response<Object>> selectScript(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  选择角色
     */
    @POST("/api/script-room/role/choice")
    @NotNull
    LiveData<Response<Object>> selectScriptRole(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  取消选择角色
     */
    @POST("/api/script-room/role/cancel-choice")
    @NotNull
    LiveData<Response<Object>> cancelSelectScriptRole(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  退出游戏
     */
    @POST("api/script-room/exit-game")
    @NotNull
    LiveData<Response<EmptyModel>> jumpGame(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  跳过新手剧本
     */
    @POST("/api/script-room/jump-beginner-guide")
    @NotNull
    LiveData<Response<Object>> jumpNoviceScript();

    /**
     *  新手引导剧本房
     */
    @POST("/api/script-room/beginner-guide")
    @NotNull
    LiveData<Response<BeginnerScriptRoomModel>> queryBeginnerGuideScriptRoom();

    /**
     * 剧本  请求换人
     */
    @POST("/api/script-room/role/exchange")
    @NotNull
    LiveData<Response<Object>> requestChangeRole(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  处理换人
     */
    @POST("/api/script-room/role/exchange-handle")
    @NotNull
    LiveData<Response<Object>> handleSwitchRole(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  预留
     */
    @POST("/api/script-room/role/reserve")
    @NotNull
    LiveData<Response<Object>> reserve(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  取消预留
     */
    @POST("/api/script-room/role/cancel-reserve")
    @NotNull
    LiveData<Response<Object>> unReserve(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  请客付款
     */
    @POST("/api/script/pay-all")
    @NotNull
    LiveData<Response<EmptyModel>> treatPay(@Body @NotNull Map<String, Object> map);

    /**
     * 剧本  抱一个
     */
    @POST("/api/script-room/role/hug")
    @NotNull
    LiveData<Response<EmptyModel>> hugRole(@Body @NotNull Map<String, Object> map);
}
