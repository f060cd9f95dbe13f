/*
 * A singleton supplier that asks the shared ServiceLocator for a CommonService on each call.
 */
package com.belvetra.sfb.activity

import com.belvetra.sfb.api.service.CommonService
import id.ServiceLocator

object CommonServiceProvider : Function0<CommonService> {
    override fun invoke(): CommonService = ServiceLocator.getInstance().create(CommonService::class.java)
}
