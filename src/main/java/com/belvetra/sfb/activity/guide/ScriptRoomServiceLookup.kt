/*
 * Obtains a ScriptRoomApi by asking the ServiceLocator singleton to create one for that interface
 * class.
 */
package com.belvetra.sfb.activity.guide

import com.belvetra.mike.api.service.ScriptRoomApi

import id.ServiceLocator

/**
 * Creates the [ScriptRoomApi] through [ServiceLocator].
 */
internal object ScriptRoomServiceLookup : () -> ScriptRoomApi {
    override fun invoke(): ScriptRoomApi = ServiceLocator.getInstance().create(ScriptRoomApi::class.java)
}
