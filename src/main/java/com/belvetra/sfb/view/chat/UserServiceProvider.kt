/*
 * Returns the UserApi service by asking ServiceLocator's shared instance on every call.
 */
package com.belvetra.sfb.view.chat

import com.belvetra.sfb.api.service.UserApi
import id.ServiceLocator

object UserServiceProvider : () -> UserApi {
    override fun invoke(): UserApi {
        return ServiceLocator.instance().getService(UserApi::class.java)
    }
}
