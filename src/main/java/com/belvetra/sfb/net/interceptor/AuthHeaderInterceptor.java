/*
 * OkHttp interceptor that rebuilds every outgoing request with client type, JSON content type and
 * region headers, and adds the stored user's token as Authorization on most paths.
 */
package com.belvetra.sfb.net.interceptor;

import com.belvetra.lib.tools.user.UserUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // && binds tighter than ||, so a path containing none of the three SMS and config
        // fragments gets the token, and any path containing api/login/wechat gets it regardless;
        // for example /api/sms-code gets none.
        if (!request.url().url().getPath().contains("send-sms")
                && !request.url().url().getPath().contains("sms-code")
                && !request.url().url().getPath().contains("data_report_key/config")
                || request.url().url().getPath().contains("api/login/wechat")) {

          if (UserUtil.INSTANCE.getMUserInfo() != null){
              builder.addHeader("Authorization",UserUtil.INSTANCE.getMUserInfo().getToken() == null
                      ? "adsfadsf" : UserUtil.INSTANCE.getMUserInfo().getToken());
          }
        }

        // 设置 head 信息
        builder.addHeader("Client-Type", "android");
        builder.addHeader("Content-Type", "application/json"); // json 格式
        builder.addHeader("region", "cn-hz"); // 地区
        request = builder.build();

        return chain.proceed(request);
    }
}
