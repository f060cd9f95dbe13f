/*
 * Supplies UserApi from ServiceLocator's singleton, looking it up again on each call.
 */
package com.belvetra.sfb.activity

import com.belvetra.sfb.api.service.UserApi

import id.ServiceLocator

internal object UserApiProvider : Function0<UserApi> {
    override fun invoke(): UserApi = ServiceLocator.getInstance().getService(UserApi::class.java)
}
