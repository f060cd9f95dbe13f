/*
 * Ignores any HTTP error from a user load and does nothing.
 */
package com.belvetra.sfb.dialog

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

class PopChatLoadUserErrorHandler : (HttpErrorModel?) -> Unit {
    override fun invoke(err: HttpErrorModel?) {
    }
}
