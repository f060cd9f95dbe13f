/*
 * Pairs a caught Throwable with text meant to be shown to the user.
 */
package com.belvetra.lib.http.retrofit

class NetParseException {
    var error: Throwable? = null //t异常
    var coustTomString: String = "" //提示给用户的文字
}
