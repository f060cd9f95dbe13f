/*
 * Carries a nullable HttpErrorModel in a mutable var, so receivers must null-check it.
 */
package com.belvetra.sfb.api.bean.event

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

data class GameStatusErrorEvent(var httpErrorModel: HttpErrorModel?)
