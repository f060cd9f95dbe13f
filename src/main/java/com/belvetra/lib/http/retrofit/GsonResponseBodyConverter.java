/*
 * Turns a Retrofit response body into T by streaming its characters through the adapter supplied
 * by GsonConverterFactory.
 */
package com.belvetra.lib.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.umeng.analytics.MobclickAgent;
import com.belvetra.lib.base.BaseApplication;

import logging.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Parses a response body with a Gson adapter. Parse errors are reported and then rethrown.
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Rejects anything after the first value. For example, a body holding two JSON objects
            // parses the first, then peek sees BEGIN_OBJECT and the call fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (Exception e) {
            LogUtils.o("json解析错误", e.getLocalizedMessage());
            MobclickAgent.reportError(BaseApplication.application, "json解析问题(接受体可能为html，此原因可能是由网络状态不好引起):" + e.getLocalizedMessage());
            value.close();
            throw new JsonIOException(e);
        } finally {
            // This also runs on success, so the body is released on every path.
            value.close();
        }
    }
}
