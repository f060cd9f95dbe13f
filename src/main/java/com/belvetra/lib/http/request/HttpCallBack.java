/*
 * Callback for a JSON request: onSuccess gets the result and may throw JSONException, while onFail
 * gets a code string and the result.
 */
package com.belvetra.lib.http.request;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface HttpCallBack {

    void onSuccess(@NotNull JSONObject result) throws JSONException;

    void onFail(@NotNull String code, @NotNull JSONObject result);
}
