/*
 * Takes an HTTP error model, possibly null, and does nothing.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object SharedRoomLookupErrorIgnored : (HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
    }
}
