/*
 * Declares Retrofit HTTP endpoints for common app features, plus generic POST and GET calls that
 * take their path or URL at run time. Every method returns LiveData wrapping a Retrofit Response.
 * The Retrofit instance that builds this interface therefore needs a call adapter that produces
 * LiveData. Callers check the status code before reading the body.
 */
package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.mike.api.bean.BasePageModel;
import com.belvetra.mike.api.bean.h5airticle.AirtcleModel;
import com.belvetra.mike.api.bean.home.BannerListModel;
import com.belvetra.mike.api.bean.home.VersionModel;
import com.belvetra.mike.api.bean.scriptroom.CreditListModel;
import com.belvetra.mike.api.bean.scriptroom.RecordsListModel;
import com.belvetra.sfb.api.bean.AntiList;
import com.belvetra.sfb.api.bean.GiftEndList;
import com.belvetra.sfb.api.bean.GiftHistoryList;
import com.belvetra.sfb.api.bean.MallList;
import com.belvetra.sfb.api.bean.Question;
import com.belvetra.sfb.api.bean.home.RaceList;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import retrofit2.Response;

@JvmSuppressWildcards
public interface CommonService {


    /**
     * The leading slash makes this path resolve from the host root, dropping any path part of the
     * base URL.
     */
    @GET("/api/common/version/check")
    LiveData<Response<VersionModel>> checkVersion(@Query("app_version") String version, @Query("client_type") String client_type);


    /**
     * Because encoded is set, the path string goes in as given, so slashes in it stay segment
     * separators. The map is serialized as the body by the registered converter. The raw
     * ResponseBody is left for the caller to parse.
     */
    @POST("{path}")
    LiveData<Response<ResponseBody>> commonPost(@Path(value = "path", encoded = true) String path, @Body Map<String, Object> params);

    /**
     * Takes the whole URL per call; an absolute URL bypasses the base URL entirely.
     */
    @GET
    LiveData<Response<ResponseBody>> commonGet(@Url String url);

    /**
     * 获取banner
     */
    @GET("api/banner/list")
    LiveData<Response<BannerListModel>> getBanner(@Query("pos") int pos);

    /**
     * Each map entry becomes one query parameter, and Retrofit rejects a null key or value.
     */
    @GET("api/user/playrecord")
    LiveData<Response<BasePageModel<RecordsListModel>>> getRecords(@QueryMap Map<String, Object> params);

    @GET("api/user/credit-record")
    LiveData<Response<BasePageModel<CreditListModel>>> getCredit(@QueryMap Map<String, Object> params);

    @GET("api/article/info")
    LiveData<Response<AirtcleModel>> getAirticleInfo(@Query("id") String id);

    @GET("api/config/question-unlock/list")
    LiveData<Response<Question>> question(@QueryMap Map<String, Object> params);

    @GET("api/room/arena/list")
    LiveData<Response<RaceList>> getRaceList();

    @GET("api/config/anti-fraud")
    LiveData<Response<AntiList>> getAntiFraud();

    /**
     * Same path and argument order as PayService.getMallItems.
     */
    @GET("api/mall/goods/list")
    LiveData<Response<MallList>> getMallList(@Query("cat") int cat, @Query("child_cat") int child_cat, @Query("scene") int scene, @Query("page") int page, @Query("limit") int limit);

    @POST("api/mall/gift/give")
    LiveData<Response<Void>> sendGift(@Body Map<String, Object> params);

    @GET("api/user/backpack/give-gift-log/list")
    LiveData<Response<GiftHistoryList>> getGiftHistory(@Query("page") int page, @Query("limit") int limit);

    @POST("api/user/backpack/give-gift")
    LiveData<Response<Void>> sendBackUpGift(@Body Map<String, Object> params);

    /**
     * 获取牌桌底部送礼花数据
     */
    @GET("api/user/backpack/give-gift-statistics")
    LiveData<Response<GiftEndList>> getGameEndGiftPannel(@Query("game_id") String game_id);
}
