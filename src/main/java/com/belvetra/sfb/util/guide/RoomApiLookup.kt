/*
 * Fetches ScriptRoomApi from the ServiceLocator singleton on each invocation; this object holds no
 * reference to it.
 */
package com.belvetra.sfb.util.guide

import com.belvetra.mike.api.service.ScriptRoomApi

import id.ServiceLocator

object RoomApiLookup : () -> ScriptRoomApi {
    override fun invoke(): ScriptRoomApi = ServiceLocator.instance().getService(ScriptRoomApi::class.java)
}
