/*
 * Supplier that returns the result of ServiceLocator.getInstance().create for InviteService on
 * every call.
 */
package com.belvetra.sfb.activity

import com.belvetra.sfb.api.service.InviteService
import id.ServiceLocator

object InviteServiceProvider : () -> InviteService {
    override fun invoke(): InviteService =
        ServiceLocator.getInstance().create(InviteService::class.java)
}
