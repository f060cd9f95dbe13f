/*
 * Passes a non-null join result to the success action. A null result is dropped without any call.
 */
package com.belvetra.sfb.util

import com.belvetra.mike.api.bean.scriptroom.JoinRoomModel

class MatchSuccessCallback(private val callSuccess: (JoinRoomModel)->Unit) : Function1<JoinRoomModel?, Unit> {
    override fun invoke(p1: JoinRoomModel?) {
        if (p1 != null) {
            callSuccess.invoke(p1)
        }
    }
}
