package com.belvetra.lib.http.download;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qi.f;
import qi.w_2;
import qi.y_2;

import retrofit2.n_2;

/**
 * This is a suspend call, and the url is used whole. The caller must close the returned
 * ResponseBody after reading it.
 */
public interface DownloadApi {

    @f
    @w_2
    @Nullable
    Object downloadFile(@y_2 @NotNull String url, @NotNull Continuation<? super n_2<ResponseBody>> continuation);
}
