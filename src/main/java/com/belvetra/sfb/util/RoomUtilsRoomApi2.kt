/*
 * Provides a lambda that fetches the ScriptRoomApi service from ServiceLocator on each call.
 */
package com.belvetra.sfb.util

import com.belvetra.mike.api.service.ScriptRoomApi
import id.ServiceLocator

val roomApi2ServiceLocator = { ServiceLocator.instance().get(ScriptRoomApi::class.java)}
