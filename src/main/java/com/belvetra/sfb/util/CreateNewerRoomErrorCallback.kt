/*
 * Reports a failed room creation as status false and id 0; the received error is not passed on.
 */
package com.belvetra.sfb.util

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

class CreateNewerRoomErrorCallback(private val createResult:(status:Boolean,id:Long)->Unit) : Function1<HttpErrorModel?, Unit> {
    override fun invoke(p1: HttpErrorModel?) {
        createResult.invoke(false,0L)
    }
}
