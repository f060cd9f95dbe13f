package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.sfb.api.bean.BackUpList;
import com.belvetra.sfb.api.bean.DownOrderInfo;
import com.belvetra.sfb.api.bean.MallList;
import com.belvetra.sfb.api.bean.RechargeListModel;
import com.belvetra.sfb.api.bean.UserWallte;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import qi.a_2;
import qi.f;
import qi.o_2;
import qi.t_2;

import retrofit2.Response;

/**
 * Every call returns LiveData wrapping a Response. Callers check the status before reading the
 * body.
 */
@JvmSuppressWildcards
public interface PayService {


    
    /**
     * 下单支付
     */
    @o_2("api/pay/pre-order")
    LiveData<Response<DownOrderInfo>> downOrder(@a_2 Map<String,Object> params);


    /**
     * Same path and named parameters as CommonService.getMallList.
     */
    @f("api/mall/goods/list")
    LiveData<Response<MallList>> getMallItems(@t_2("cat") int cat, @t_2("child_cat") int child_cat, @t_2("scene") int scene, @t_2("page") int page, @t_2("limit") int limit);

    /**
     * Takes the same five named parameters as the goods list.
     */
    @f("api/mall/goods/recommend-list")
    LiveData<Response<MallList>> getMallRecommendList(@t_2("cat") int cat, @t_2("child_cat") int child_cat, @t_2("scene") int scene, @t_2("page") int page, @t_2("limit") int limit);

    /**
     * Filters by scene and prop_cat. It has no paging arguments.
     */
    @f("api/user/backpack/list")
    LiveData<Response<BackUpList>> getBackUpInfo(@t_2("scene")  int scene,@t_2("prop_cat")int prop_cat);
    
    
    /**
     * The body type is Void, so success is judged by the status alone.
     */
    @o_2("api/mall/goods/buy")
    LiveData<Response<Void>> buyMallItem(@a_2 Map<String,Object> params);

    /**
     * Paged with page and limit, and also filtered by platform and channel strings.
     */
    @f("api/pay/recharge/grade/list")
    LiveData<Response<RechargeListModel>> getPayParams(@t_2("page") int page,@t_2("limit") int limit,@t_2("platform") String platform,@t_2("channel") String channel);

    /**
     * Returns Void, so only the status shows whether the card was used.
     */
    @o_2("api/user/reduce-bankruptcy")
    LiveData<Response<Void>> useSubBorkeCard(@a_2 Map<String,Object> params);


    /**
     * 金币和钻石
     */
    @f("api/user/wallet/info")
    LiveData<Response<UserWallte>> getWallte();

}
