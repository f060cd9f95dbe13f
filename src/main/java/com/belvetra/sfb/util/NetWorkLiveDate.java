/*
 * Singleton holding one shared, nullable LiveData of OkHttp responses; the field is static, so
 * every caller reads and replaces the same value, and it starts as null.
 */
package com.belvetra.sfb.util;

import androidx.lifecycle.LiveData;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NetWorkLiveDate {
    @Nullable
    private static LiveData<Response> liveDataNet;

    @NotNull
    public static final NetWorkLiveDate INSTANCE = new NetWorkLiveDate();

    @Nullable
    public final LiveData<Response> getLiveDataNet() {
        return liveDataNet;
    }

    public final void setLiveDataNet(@Nullable LiveData<Response> liveDataNet){
        NetWorkLiveDate.liveDataNet = liveDataNet;
    }

    private NetWorkLiveDate() {
    }
}
