/*
 * Supplies ScriptRoomApi by looking it up in ServiceLocator's singleton on every invocation, with
 * no caching here.
 */
package com.belvetra.sfb.activity

import com.belvetra.mike.api.service.ScriptRoomApi

import id.ServiceLocator

internal object ScriptRoomApiProvider : Function0<ScriptRoomApi> {
    override fun invoke(): ScriptRoomApi = ServiceLocator.getInstance().getService(ScriptRoomApi::class.java)
}
