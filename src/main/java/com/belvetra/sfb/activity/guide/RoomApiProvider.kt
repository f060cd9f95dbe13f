/*
 * Singleton function that asks ServiceLocator to create a ScriptRoomApi whenever invoked.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.mike.api.service.ScriptRoomApi
import id.ServiceLocator

object RoomApiProvider : () -> ScriptRoomApi {
    override fun invoke() = ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
}
