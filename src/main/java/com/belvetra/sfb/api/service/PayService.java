/*
 * Declares Retrofit endpoints for ordering and paying, listing and buying mall goods, backpack
 * contents, recharge tiers and the wallet, each returned as LiveData of a Response.
 */
package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.sfb.api.bean.BackUpList;
import com.belvetra.sfb.api.bean.DownOrderInfo;
import com.belvetra.sfb.api.bean.MallList;
import com.belvetra.sfb.api.bean.RechargeListModel;
import com.belvetra.sfb.api.bean.UserWallte;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Response;

@JvmSuppressWildcards
public interface PayService {


    
    /**
     * 下单支付
     */
    @POST("api/pay/pre-order")
    LiveData<Response<DownOrderInfo>> downOrder(@Body Map<String,Object> params);


    /**
     * Same path and argument order as CommonService.getMallList.
     */
    @GET("api/mall/goods/list")
    LiveData<Response<MallList>> getMallItems(@Query("cat") int cat, @Query("child_cat") int child_cat, @Query("scene") int scene, @Query("page") int page, @Query("limit") int limit);

    /**
     * Takes the same five category and paging arguments as getMallItems but calls the
     * recommendation list.
     */
    @GET("api/mall/goods/recommend-list")
    LiveData<Response<MallList>> getMallRecommendList(@Query("cat") int cat, @Query("child_cat") int child_cat, @Query("scene") int scene, @Query("page") int page, @Query("limit") int limit);

    @GET("api/user/backpack/list")
    LiveData<Response<BackUpList>> getBackUpInfo(@Query("scene")  int scene,@Query("prop_cat")int prop_cat);
    
    
    /**
     * With Void, the purchase outcome is read from the status code alone.
     */
    @POST("api/mall/goods/buy")
    LiveData<Response<Void>> buyMallItem(@Body Map<String,Object> params);

    /**
     * A null platform or channel is omitted from the query.
     */
    @GET("api/pay/recharge/grade/list")
    LiveData<Response<RechargeListModel>> getPayParams(@Query("page") int page,@Query("limit") int limit,@Query("platform") String platform,@Query("channel") String channel);

    /**
     * Like buyMallItem, this call returns no body to parse.
     */
    @POST("api/user/reduce-bankruptcy")
    LiveData<Response<Void>> useSubBorkeCard(@Body Map<String,Object> params);


    /**
     * 金币和钻石
     */
    @GET("api/user/wallet/info")
    LiveData<Response<UserWallte>> getWallte();

}
