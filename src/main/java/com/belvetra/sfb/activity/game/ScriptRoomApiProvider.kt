/*
 * Supplier that asks ServiceLocator to create a ScriptRoomApi each time it is invoked.
 */
package com.belvetra.sfb.activity.game

import com.belvetra.mike.api.service.ScriptRoomApi
import id.ServiceLocator

val ScriptRoomApiProvider:() -> ScriptRoomApi = {
    ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
}
