/*
 * Boolean result callback that ignores its value; true and false both do nothing.
 */
package com.belvetra.sfb.activity

object SmsCheckViewResult : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
