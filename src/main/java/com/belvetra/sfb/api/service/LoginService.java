/*
 * Declares Retrofit endpoints for app config, login by several methods, token refresh, logout,
 * account deletion, and binding or unbinding phone, WeChat and QQ accounts. Most methods return
 * LiveData of a Response. silentLogin instead returns a plain Call, which the caller executes or
 * enqueues itself and which needs no LiveData observer. smartLogin and silentLogin hit the same
 * endpoint, so they differ only in how the result is delivered.
 */
package com.belvetra.sfb.api.service;

import androidx.lifecycle.LiveData;

import com.belvetra.lib.model.AppCosConfigModel;
import com.belvetra.lib.tools.user.UserInfoBean;
import com.belvetra.mike.api.bean.login.AppTIMSignModel;
import com.belvetra.mike.api.bean.login.EmptyModel;
import com.belvetra.mike.api.bean.login.LoginAppConfigModel;
import com.belvetra.mike.api.bean.login.LoginBIndListModel;

import java.util.Map;

import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import retrofit2.Call;
import retrofit2.Response;

@JvmSuppressWildcards
public interface LoginService {

    /**
     * 获取app全局配置文件
     */
    @GET("api/common/default-config")
    LiveData<Response<LoginAppConfigModel>> getAppConfig();




    /**
     * A null argument is left out of the query rather than sent empty.
     */
    @GET("api/common/default-config-no-token")
    LiveData<Response<LoginAppConfigModel>> getAppConfigNoToken(@Query("channel") String channel,@Query("user_id") String user_id);

    /**
     * 微信登录
     */
    @POST("api/login/wechat")
    LiveData<Response<UserInfoBean>> wxLogin(@Body Map<String, Object> params);

    /**
     * 获取首页绑定账号的信息
     */
    @GET("api/user/get-bind-account-list")
    LiveData<Response<LoginBIndListModel>> getBindList();

    @GET("api/common/cos/config")
    LiveData<Response<AppCosConfigModel>> getAppCos();

    /**
     * UserApi.updateUserInfo posts to the same path but ignores the body; this one parses it as
     * EmptyModel.
     */
    @POST("api/user/set-user-info")
    LiveData<Response<EmptyModel>> updataUserInfo(@Body Map<String, Object> params);


    /**
     * Parsed with the same model as getAppConfig.
     */
    @GET("api/common/data_report_key/config")
    LiveData<Response<LoginAppConfigModel>> getDataReportKey();

    /**
     * 绑定手机号
     */
    @POST("api/user/bind-phone")
    LiveData<Response<Void>> userBindPhone(@Body Map<String, Object> params);

    @POST("api/user/update-phone")
    LiveData<Response<Void>> changePhone(@Body Map<String, Object> params);

    /**
     * 绑定微信号
     */
    @POST("api/user/bind-wx")
    LiveData<Response<EmptyModel>> userBindWX(@Body Map<String, Object> params);

    /**
     * 绑定QQ号
     */
    @POST("api/user/bind-qq")
    LiveData<Response<EmptyModel>> userBindQQ(@Body Map<String, Object> params);


    /**
     * 解绑微信号
     */
    @POST("api/user/unbind-wx")
    LiveData<Response<EmptyModel>> userUnBindWX();

    /**
     * 解绑QQ号
     */
    @POST("api/user/unbind-qq")
    LiveData<Response<EmptyModel>> userUnBindQQ();

    @POST("api/user/one-key-bind")
    LiveData<Response<EmptyModel>> oneKeyBind(@Body Map<String, Object> params);


    /**
     * Only the status code reports the result, since the body is discarded as Void.
     */
    @POST("api/user/idcard-recognize")
    LiveData<Response<Void>> bindIdCard(@Body Map<String, Object> params);

    /**
     * qq登录
     */
    @POST("api/login/qq")
    LiveData<Response<UserInfoBean>> qqLogin(@Body Map<String, Object> params);

    /**
     * 发送短信
     */
    @POST("api/common/send-sms")
    LiveData<Response<EmptyModel>> sendSms(@Body Map<String, Object> params);

    /**
     * 手机号登录
     */
    @POST("api/login/onekey")
    LiveData<Response<UserInfoBean>> oneKeyLogin(@Body Map<String, Object> params);
    /**
     * Takes its login fields in the body map, like the other login calls here.
     */
    @POST("api/login/sms-code")
    LiveData<Response<UserInfoBean>> codeLogin(@Body Map<String, Object> params);


    @POST("api/login/silent")
    LiveData<Response<UserInfoBean>> smartLogin(@Body Map<String, Object> params);
    @POST("api/login/silent")
    Call<UserInfoBean> silentLogin(@Body Map<String, Object> params);

    /**
     * Sends no arguments, so whatever identifies the session to refresh is not passed through this
     * method.
     */
    @GET("api/common/refresh-token")
    LiveData<Response<UserInfoBean>> refreToken();


    @POST("api/login/logout")
    LiveData<Response<Void>> loginOut(@Body Map<String, Object> parasm);

    /**
     * Same path as UserApi.deleteUser, but the body map here only allows string values.
     */
    @POST("api/user/del-account")
    LiveData<Response<EmptyModel>> clearAccount(@Body Map<String, String> parasm);


    @GET("api/common/im/sign")
    LiveData<Response<AppTIMSignModel>>  getAppTIMSign();



}
