/*
 * Error callback that accepts a nullable HttpErrorModel and ignores it entirely.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object RefreshCosError : (HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {

    }
}
