/** Stand-in for the Tencent Cloud core library (com.tencent.qcloud.core, not served on Maven Central): an OkHttp interceptor that hands request and response lines to its logger. */
package com.tencent.qcloud.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, HEADERS, BODY }

    public interface Logger {
        void logRequest(String log);

        void logResponse(Response response, String log);

        void logException(Exception e, String log);
    }

    private final Logger logger;
    private Level level = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        // At HEADERS and BODY alike this stub hands the logger only the method, URL and status
        // code, never the headers or body.
        logger.logRequest("--> " + request.method() + " " + request.url());
        try {
            Response response = chain.proceed(request);
            logger.logResponse(response, "<-- " + response.code() + " " + request.url());
            return response;
        } catch (IOException e) {
            logger.logException(e, "<-- HTTP FAILED: " + e);
            throw e;
        }
    }
}
