/*
 * Accepts an HTTP error model, possibly null, and discards it.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object GameInviteLookupErrorIgnored : (HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
    }
}
