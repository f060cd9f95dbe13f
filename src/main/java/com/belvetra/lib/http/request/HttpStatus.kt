/*
 * Holds the integer codes compared against a reply's "code" field; HttpRequest checks only
 * HTTP_SUCCESS.
 */
package com.belvetra.lib.http.request

class HttpStatus {

    companion object{
        /**
         * 网络请求成功
         */
        val HTTP_SUCCESS=200

        /**
         * 网络请求失败
         */
        val HTTP_FAIL=500

        /**
         * 资源未找到
         */
        val HTTP_NOTFUND=404

        /**
         * 登录Token错误
         */
        val HTTP_TOKEN_ERROR=401
    }
}
