/*
 * Retrofit converter factory that turns an empty response body into null instead of handing it to
 * the next converter.
 */
package com.belvetra.sfb.net;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Skipping this factory finds the converter that would normally handle this type.
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {

                // A length of -1 (unknown) is not 0, so such bodies still reach the delegate.
                if (body.contentLength() == 0) return null;

                return delegate.convert(body);
            }
        };
    }
}
