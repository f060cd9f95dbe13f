/*
 * Supplies a ScriptRoomApi by looking it up in the ServiceLocator singleton on each call.
 */
package com.belvetra.sfb.util.gameUtil

import com.belvetra.mike.api.service.ScriptRoomApi
import id.ServiceLocator

object ScriptRoomApiProvider : () -> ScriptRoomApi {
    override fun invoke(): ScriptRoomApi {
        return ServiceLocator.getInstance().get(ScriptRoomApi::class.java)
    }
}
