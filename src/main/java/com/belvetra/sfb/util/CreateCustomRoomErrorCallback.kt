/*
 * Reports a failed custom-room creation as status false and id 0, and passes on the received
 * error, which may be null.
 */
package com.belvetra.sfb.util

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

class CreateCustomRoomErrorCallback(private val createResult:(status:Boolean,id:Long,error:HttpErrorModel?)->Unit) : Function1<HttpErrorModel?, Unit> {
    override fun invoke(p1: HttpErrorModel?) {
        createResult.invoke(false,0L,p1)
    }
}
