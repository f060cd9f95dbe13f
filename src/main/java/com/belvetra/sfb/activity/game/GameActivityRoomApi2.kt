package com.belvetra.sfb.activity.game

import com.belvetra.mike.api.service.ScriptRoomApi
import id.ServiceLocator

/**
 * Asks ServiceLocator for a ScriptRoomApi on every invocation.
 */
val GameActivityRoomApi2:() -> ScriptRoomApi = {
    ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
}
