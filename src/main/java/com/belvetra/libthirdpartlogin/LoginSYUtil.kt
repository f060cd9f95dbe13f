/*
 * Offers callback-taking init, login and phone-preload calls; initShanY calls complete with an
 * empty string synchronously on the caller's thread, before it returns.
 */
package com.belvetra.libthirdpartlogin

import android.content.Context

object LoginSYUtil {
    private var isRequesting: Boolean = false
    private const val INIT_CODE_SUC = 1022
    private const val AUTH_LOGIN_SUC = 1000
    private const val PRE_GET_PHONE_CODE_SUC = 1022

    fun initShanY(
        context: Context,
        appKey: String,
        complete: (result: String?) -> Unit
    ) {
        complete("")
    }

    fun login(complete: (result: String?) -> Unit) {


    }

    fun preLoadPhone(complete: (result: String?) -> Unit) {


    }
}
