/*
 * Returns a UserApi created by the shared service locator on each invocation.
 */
package com.belvetra.sfb.dialog

import com.belvetra.sfb.api.service.UserApi

import id.ServiceLocator

class PopChatUserService : () -> UserApi {
    override fun invoke(): UserApi {
        return ServiceLocator.getInstance().create(UserApi::class.java)
    }
}
