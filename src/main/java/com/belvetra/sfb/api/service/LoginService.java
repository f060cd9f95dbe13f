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

import qi.a_2;
import qi.f;
import qi.o_2;
import qi.t_2;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every call except silentLogin returns LiveData wrapping a Response.
 */
@JvmSuppressWildcards
public interface LoginService {

    /**
     * 获取app全局配置文件
     */
    @f("api/common/default-config")
    LiveData<Response<LoginAppConfigModel>> getAppConfig();




    /**
     * Unlike getAppConfig, this variant takes channel and user_id as explicit arguments.
     */
    @f("api/common/default-config-no-token")
    LiveData<Response<LoginAppConfigModel>> getAppConfigNoToken(@t_2("channel") String channel,@t_2("user_id") String user_id);

    /**
     * 微信登录
     */
    @o_2("api/login/wechat")
    LiveData<Response<UserInfoBean>> wxLogin(@a_2 Map<String, Object> params);

    /**
     * 获取首页绑定账号的信息
     */
    @f("api/user/get-bind-account-list")
    LiveData<Response<LoginBIndListModel>> getBindList();

    @f("api/common/cos/config")
    LiveData<Response<AppCosConfigModel>> getAppCos();

    /**
     * Same path as UserApi.updateUserInfo, but this one reads the body as EmptyModel.
     */
    @o_2("api/user/set-user-info")
    LiveData<Response<EmptyModel>> updataUserInfo(@a_2 Map<String, Object> params);


    /**
     * The reply is parsed into LoginAppConfigModel, the same model used for the app config.
     */
    @f("api/common/data_report_key/config")
    LiveData<Response<LoginAppConfigModel>> getDataReportKey();

    /**
     * 绑定手机号
     */
    @o_2("api/user/bind-phone")
    LiveData<Response<Void>> userBindPhone(@a_2 Map<String, Object> params);

    @o_2("api/user/update-phone")
    LiveData<Response<Void>> changePhone(@a_2 Map<String, Object> params);

    /**
     * 绑定微信号
     */
    @o_2("api/user/bind-wx")
    LiveData<Response<EmptyModel>> userBindWX(@a_2 Map<String, Object> params);

    /**
     * 绑定QQ号
     */
    @o_2("api/user/bind-qq")
    LiveData<Response<EmptyModel>> userBindQQ(@a_2 Map<String, Object> params);


    /**
     * 解绑微信号
     */
    @o_2("api/user/unbind-wx")
    LiveData<Response<EmptyModel>> userUnBindWX();

    /**
     * 解绑QQ号
     */
    @o_2("api/user/unbind-qq")
    LiveData<Response<EmptyModel>> userUnBindQQ();

    /**
     * Posts the caller's params map as the body, like the other bind calls.
     */
    @o_2("api/user/one-key-bind")
    LiveData<Response<EmptyModel>> oneKeyBind(@a_2 Map<String, Object> params);


    @o_2("api/user/idcard-recognize")
    LiveData<Response<Void>> bindIdCard(@a_2 Map<String, Object> params);

    /**
     * qq登录
     */
    @o_2("api/login/qq")
    LiveData<Response<UserInfoBean>> qqLogin(@a_2 Map<String, Object> params);

    /**
     * 发送短信
     */
    @o_2("api/common/send-sms")
    LiveData<Response<EmptyModel>> sendSms(@a_2 Map<String, Object> params);

    /**
     * 手机号登录
     */
    @o_2("api/login/onekey")
    LiveData<Response<UserInfoBean>> oneKeyLogin(@a_2 Map<String, Object> params);
    /**
     * Returns UserInfoBean, the same result type as the other login calls.
     */
    @o_2("api/login/sms-code")
    LiveData<Response<UserInfoBean>> codeLogin(@a_2 Map<String, Object> params);


    /**
     * Same path as silentLogin, delivered through LiveData.
     */
    @o_2("api/login/silent")
    LiveData<Response<UserInfoBean>> smartLogin(@a_2 Map<String, Object> params);
    /**
     * Same path as smartLogin, but returns a Call. The caller must run it itself, blocking with
     * execute() or async with enqueue(), so it also works where nothing observes LiveData.
     */
    @o_2("api/login/silent")
    Call<UserInfoBean> silentLogin(@a_2 Map<String, Object> params);

    /**
     * Takes no arguments and returns UserInfoBean, like the login calls.
     */
    @f("api/common/refresh-token")
    LiveData<Response<UserInfoBean>> refreToken();


    @o_2("api/login/logout")
    LiveData<Response<Void>> loginOut(@a_2 Map<String, Object> parasm);

    /**
     * Same path as UserApi.deleteUser, which takes a Map<String, Object> instead of Map<String,
     * String>.
     */
    @o_2("api/user/del-account")
    LiveData<Response<EmptyModel>> clearAccount(@a_2 Map<String, String> parasm);


    @f("api/common/im/sign")
    LiveData<Response<AppTIMSignModel>>  getAppTIMSign();



}
