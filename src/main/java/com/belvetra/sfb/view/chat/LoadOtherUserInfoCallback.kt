/*
 * Callback that takes an optional HTTP error and does nothing with it.
 */
package com.belvetra.sfb.view.chat

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object LoadOtherUserInfoCallback : (HttpErrorModel?) -> Unit {
    override fun invoke(it: HttpErrorModel?) {
    }

}
