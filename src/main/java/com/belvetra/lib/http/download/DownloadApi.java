/*
 * Retrofit service that fetches a file from any absolute URL. @Streaming leaves the body
 * unbuffered so it can be read in pieces, and the Continuation parameter makes this a Kotlin
 * suspend call.
 */
package com.belvetra.lib.http.download;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import retrofit2.Response;

public interface DownloadApi {

    @GET
    @Streaming
    @Nullable
    Object downloadFile(@Url @NotNull String url, @NotNull Continuation<? super Response<ResponseBody>> continuation);
}
