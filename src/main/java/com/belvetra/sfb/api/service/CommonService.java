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

import qi.a_2;
import qi.f;
import qi.o_2;
import qi.s_2;
import qi.t_2;
import qi.u_2;
import qi.y_2;

import retrofit2.Response;

/**
 * Every call returns LiveData wrapping a Response. Callers check the status on the Response before
 * reading its body.
 */
@JvmSuppressWildcards
public interface CommonService {


    /**
     * This path starts with a slash, while most others in this interface are written without one.
     */
    @f("/api/common/version/check")
    LiveData<Response<VersionModel>> checkVersion(@t_2("app_version") String version, @t_2("client_type") String client_type);


    /**
     * The {path} placeholder is filled from the path argument. It is marked as already encoded, so
     * callers must pass a string that is already encoded.
     */
    @o_2("{path}")
    LiveData<Response<ResponseBody>> commonPost(@s_2(value = "path", encoded = true) String path, @a_2 Map<String, Object> params);

    /**
     * No path is declared here, so the whole address comes from the url argument.
     */
    @f
    LiveData<Response<ResponseBody>> commonGet(@y_2 String url);

    /**
     * 获取banner
     */
    @f("api/banner/list")
    LiveData<Response<BannerListModel>> getBanner(@t_2("pos") int pos);

    /**
     * Keys and values of params are chosen entirely by the caller.
     */
    @f("api/user/playrecord")
    LiveData<Response<BasePageModel<RecordsListModel>>> getRecords(@u_2 Map<String, Object> params);

    @f("api/user/credit-record")
    LiveData<Response<BasePageModel<CreditListModel>>> getCredit(@u_2 Map<String, Object> params);

    @f("api/article/info")
    LiveData<Response<AirtcleModel>> getAirticleInfo(@t_2("id") String id);

    @f("api/config/question-unlock/list")
    LiveData<Response<Question>> question(@u_2 Map<String, Object> params);

    @f("api/room/arena/list")
    LiveData<Response<RaceList>> getRaceList();

    @f("api/config/anti-fraud")
    LiveData<Response<AntiList>> getAntiFraud();

    /**
     * Same path and the same five named parameters as PayService.getMallItems. Keep the two in
     * step.
     */
    @f("api/mall/goods/list")
    LiveData<Response<MallList>> getMallList(@t_2("cat") int cat, @t_2("child_cat") int child_cat, @t_2("scene") int scene, @t_2("page") int page, @t_2("limit") int limit);

    /**
     * The body type is Void, so the status on the Response is the only result.
     */
    @o_2("api/mall/gift/give")
    LiveData<Response<Void>> sendGift(@a_2 Map<String, Object> params);

    /**
     * Paged with page and limit, like the other list calls.
     */
    @f("api/user/backpack/give-gift-log/list")
    LiveData<Response<GiftHistoryList>> getGiftHistory(@t_2("page") int page, @t_2("limit") int limit);

    @o_2("api/user/backpack/give-gift")
    LiveData<Response<Void>> sendBackUpGift(@a_2 Map<String, Object> params);

    /**
     * 获取牌桌底部送礼花数据
     */
    @f("api/user/backpack/give-gift-statistics")
    LiveData<Response<GiftEndList>> getGameEndGiftPannel(@t_2("game_id") String game_id);
}
