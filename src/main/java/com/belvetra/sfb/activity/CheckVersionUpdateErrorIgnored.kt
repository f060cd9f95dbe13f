/*
 * Accepts an HTTP error model, possibly null, and ignores it.
 */
package com.belvetra.sfb.activity

import com.belvetra.lib.http.request.retrofit.HttpErrorModel

object CheckVersionUpdateErrorIgnored : (HttpErrorModel?) -> Unit {
	override fun invoke(it: HttpErrorModel?) {
	}
}
