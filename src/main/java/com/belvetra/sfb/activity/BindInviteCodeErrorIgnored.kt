/*
 * Accepts an HTTP error model, possibly null, and does nothing with it.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object BindInviteCodeErrorIgnored : (HttpErrorModel?) -> Unit {
    override fun invoke(model: HttpErrorModel?) {

    }
}
