package com.belvetra.sfb.brige.h5

import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.ActivityUtils

import wendu.dsbridge.CompletionHandler

class JSApi {


    @JavascriptInterface
    fun payNative(msg: Any, handle: CompletionHandler<String>) {}


    @JavascriptInterface
    fun uploadh5Point(json: Any, handle: CompletionHandler<String>) {

    }

    @JavascriptInterface
    fun getUser(msg: Any, handle: CompletionHandler<String>) {

    }


    @JavascriptInterface
    fun backNative(msg: Any) {
        // Ignores msg and calls finish() on whatever ActivityUtils.getTopActivity() returns.
        ActivityUtils.getTopActivity().finish()
    }


}
